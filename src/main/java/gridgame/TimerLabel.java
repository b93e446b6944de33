/*
 * Shows a count of seconds in a Swing label that redraws itself each second. A one-second timer's
 * listener moves the shared count up or down unless paused, then rewrites the text. pause, resume
 * and restart only change the count and the flag the listener reads.
 */
package gridgame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.Timer;

public class TimerLabel extends JLabel {

    private Timer theTimer;
    private int time=0;
    // the time that restart goes back to: 0, or a count-down's start time
    private int startTime=0;
    private NumberFormat nm = NumberFormat.getInstance();
    private DecimalFormat fmt = new DecimalFormat("00");
    private boolean paused=false;
    private int pausedAt;
    // true -> counts up, false -> counts down to 0
    private boolean incrementing = true;

    public TimerLabel() {
        setLayout(new BorderLayout());
        setText(" 0:00 ");
        setName("lblTimer");

        // The timer fires every 1000 ms on the event thread, so each tick is one second, and it
        // runs from construction on.
        theTimer = new Timer(1000, new updateTime());
        theTimer.start();
    }

    public TimerLabel(int startTime) {
        // The default constructor starts the timer before the count is set, but the first tick
        // comes a second later and counts down from startTime.
        this();
        time = startTime;
        this.startTime = startTime;
        incrementing = false;
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(124,20);
    }

    @Override
    public Dimension getPreferredSize() {
        return this.getMinimumSize();
    }

    public void pause() {
        pausedAt = time;
        paused = true;
    }

    public void resume() {
        if (paused) {
            time = pausedAt;
            paused=false;
        }
    }

    public void restart() {
        time = startTime;
        paused = false;
    }

    public boolean isExpired() {
        return (time == 0);
    }

    public int value() {
        return time;
    }

    public String getFormattedTime() {
        // Shows M:SS; whole hours are dropped from the display.
        return nm.format((time - 3600 * (time / 3600)) / 60) + ":" +
               fmt.format(time - 3600 * (time / 3600) - 60 * ((time - 3600 * (time / 3600)) / 60));
    }

    class updateTime implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent evt) {
            if (!paused) {
                if (incrementing) {
                    time++;
                } else {
                    time--;
                    // A count-down stops at 0 instead of going negative, so isExpired stays true.
                    if (time < 0)
                        time = 0;
                }
            }
            // The text is rewritten on every tick, even while paused.
            setText(getFormattedTime());
        }
    }

}
