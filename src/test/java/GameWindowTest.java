/*
 * Exercises GameWindow in a real Swing window and shares its helpers with BoomShineTest. board
 * fetches the content pane's first component, press sends it a left-button press, and paint
 * renders it into an image whose pixels are compared with the dark gray background. Presses come
 * back from takeClick in arena units, one at a time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.Test;

/**
 * Tests of {@link GameWindow}: presses on the board and the message drawn on it.
 * Needs a display; under Xvfb on a machine without one.
 */
public class GameWindowTest {

    static final int BACKGROUND = Color.DARK_GRAY.getRGB();

    static JComponent board(GameWindow window) {
        return (JComponent) window.getContentPane().getComponent(0);
    }

    static void press(JComponent board, int x, int y) {
        // dispatchEvent hands the press to the board's listeners at once on the calling thread, so
        // takeClick can follow directly.
        board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Paints the board into an image on the event thread.
     */
    static BufferedImage paint(final JComponent board) throws Exception {
        final BufferedImage image = new BufferedImage(board.getWidth(), board.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        // invokeAndWait returns only after the paint has run on the event thread, so the image is
        // complete when returned.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                Graphics g = image.getGraphics();
                board.paint(g);
                g.dispose();
            }
        });
        return image;
    }

    @Test
    public void pressComesBackOnceInWorldUnits() {
        GameWindow window = new GameWindow(new Arena(800.0, 600.0));
        press(board(window), 300, 150);
        // Dropped: the first press is still pending.
        press(board(window), 30, 30);
        Point2 click = window.takeClick();
        // The 600-wide board stands for the 800-wide arena, a factor of 4/3, so (300,150) becomes
        // (400,200).
        assertEquals(400.0, click.getX(), 1e-9);
        assertEquals(200.0, click.getY(), 1e-9);
        assertNull(window.takeClick());
        window.dispose();
    }

    @Test
    public void messageIsDrawnOnBoard() throws Exception {
        GameWindow window = new GameWindow(new Arena(800.0, 600.0));
        assertEquals(0, changedNearMessage(paint(board(window))));
        window.setMessage("You won!");
        assertTrue(changedNearMessage(paint(board(window))) > 0);
        window.dispose();
    }

    private static int changedNearMessage(BufferedImage image) {
        int changed = 0;
        // With no message, every pixel in x 40 to 249, y 15 to 59 equals the background.
        for (int x = 40; x < 250; x++)
            for (int y = 15; y < 60; y++)
                if (image.getRGB(x, y) != BACKGROUND) changed++;
        return changed;
    }
}
