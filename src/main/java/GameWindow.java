import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The window that displays the arena and its balls. The panel is 600 pixels
 * wide; its height follows the aspect ratio of the Arena. The drawing and
 * mouse handling are done by the {@link BoardPanel} inner class.
 */
public final class GameWindow extends JFrame {

    private final Arena arena;
    private final BoardPanel panel;
    /**
     * Shared with the painting thread; every access locks on the list itself.
     */
    private final List balls = new ArrayList();
    /**
     * Written on the event thread and read by the game loop; both sides lock on the panel.
     */
    private Point2 pendingClick;
    private String message;

    private static final Color[] palette = { Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA,
            Color.ORANGE, Color.PINK, Color.RED, Color.YELLOW };
    private static final Composite opaque = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
    /**
     * Dead balls and the message are drawn at half opacity.
     */
    private static final Composite translucent = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);
    private static final Font messageFont = new Font("SansSerif", Font.BOLD, 32);

    /**
     * Creates and shows a window displaying the given {@link Arena} and the
     * {@link Ball}s added to it.
     */
    public GameWindow(Arena a) {

        arena = a;
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("CS 100m 2007sp Project 5");
        getContentPane().add(panel = new BoardPanel());
        // pack sizes the frame from the panel's preferred size, so the panel is added first.
        pack();
        setResizable(false);
        setVisible(true);
    }

    /**
     * Adds a Ball to the list of balls that are drawn.
     */
    public final void addBall(Ball b) {
        synchronized (balls) {
            balls.add(b);
        }
    }

    /**
     * Returns the most recent mouse press not already returned, if any was received;
     * otherwise a null.  Points in "world" coordinates are returned, not pixel
     * coordinates.
     */
    public final Point2 takeClick() {
        Point2 result;
        // Reading and clearing under one lock means a press is returned at most once.
        synchronized (panel) {
            result = pendingClick; pendingClick = null;
        }
        return result;
    }

    /**
     * Displays a message, suitable (for example) for congratulatory purposes,
     * which will replace any message already being displayed.
     */
    public final void setMessage(String s) {
        synchronized (panel) {
            this.message = s;
        }
    }

    /**
     * Causes the window to repaint itself, then pauses briefly.
     */
    public final void refreshAndPause() {
        // repaint only schedules drawing on the event thread; the sleep keeps the loop from
        // spinning.
        repaint();
        try { 
            Thread.sleep(5L);
        }
        catch (InterruptedException ex) {
            // Not much I can do, is there?
        }
    }


    // Drawing surface that also records mouse presses.

    private final class BoardPanel extends JPanel implements MouseListener {

        public BoardPanel() {
            setOpaque(true);
            setDoubleBuffered(true);
            setBackground(Color.DARK_GRAY);
            addMouseListener(this);
        }

        @Override
        public final Dimension getPreferredSize() {
            // With the 800 by 600 arena this gives a 600 by 450 panel.
            double yPerX = arena.getHeight() / arena.getWidth();
            int width = 600, height = (int)Math.round(width * yPerX);
            return new Dimension(width, height);
        }

        @Override
        public final Dimension getMinimumSize() {
            return getPreferredSize();
        }

        @Override
        public final Dimension getMaximumSize() {
            return getPreferredSize();
        }

        @Override
        protected final void paintComponent(Graphics gr) {
            super.paintComponent(gr);
            Graphics2D g = (Graphics2D) gr;
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Locked so the game loop cannot add a ball while the list is iterated.
            synchronized (balls) {
                for (Iterator ib = balls.iterator(); ib.hasNext(); ) {
                    Ball b = (Ball)ib.next();
                    // At 600 pixels for 800 world units the scale is 0.75, so a radius-30 ball is
                    // 45 pixels across.
                    int diam = toPixels(2 * b.getRadius());
                    if (diam > 0) {
                        int xPixels = toPixels(b.getPosition().getX() - b.getRadius()),
                            yPixels = toPixels(b.getPosition().getY() - b.getRadius());
                        // Color indices must be non-negative; the remainder wraps them onto the
                        // eight colors.
                        Color c = palette[b.getColorIndex() % palette.length];
                        g.setComposite(b.isDead() ? translucent : opaque);
                        gr.setColor(c);
                        gr.fillOval(xPixels, yPixels, diam, diam);
                    }
                }
            }
            synchronized (this) {
                if (message != null) {
                    g.setColor(Color.WHITE);
                    g.setComposite(translucent);
                    g.setFont(messageFont);
                    g.drawString(message, 50, 50);
                }
            }
        }

        // Translates a world length to pixels using the
        // arena and window dimensions.
        private final int toPixels(double meters) {
            // Both axes use the width ratio, which matches because the panel keeps the arena's
            // aspect ratio.
            return (int)Math.round((meters / arena.getWidth()) * getWidth());
        }

        // Does the same thing backwards.
        private final double toMeters(int pixels) {
            // For example, pixel 300 in a 600-pixel panel gives 400 world units.
            return ((double)pixels / getWidth()) * arena.getWidth();
        }

        // Remember the press position unless an earlier one is still pending.
        public final void mousePressed(MouseEvent e) {
            synchronized (this) {
                // Later presses are dropped until the game loop takes the pending one.
                if (pendingClick == null) {
                    pendingClick = new Point2(toMeters(e.getX()), toMeters(e.getY()));
                }
            }
        }

        public final void mouseClicked(MouseEvent e) {
            // Do nothing.
        }

        public final void mouseEntered(MouseEvent e) {
            // Do nothing.
        }

        public final void mouseExited(MouseEvent e) {
            // Do nothing.
        }

        public final void mouseReleased(MouseEvent e) {
            // Do nothing.
        }
    }
}
