import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.junit.Test;

/**
 * Starts the game as a player would and presses on its board.
 * Needs a display; under Xvfb on a machine without one.
 */
public class BoomShineTest {

    @Test
    public void startShowsBoardAndPlacesBallAtPress() throws Exception {
        List before = Arrays.asList(Frame.getFrames());
        Thread game = new Thread(new Runnable() {
            public void run() {
                BoomShine.main(new String[0]);
            }
        });
        game.setDaemon(true);
        game.start();

        GameWindow window = null;
        for (int i = 0; window == null && i < 100; i++) {
            Thread.sleep(50);
            Frame[] frames = Frame.getFrames();
            for (int f = 0; f < frames.length; f++)
                // Showing only once its constructor has finished.
                if (frames[f] instanceof GameWindow && frames[f].isShowing()
                        && !before.contains(frames[f]))
                    window = (GameWindow) frames[f];
        }
        assertNotNull(window);
        JComponent board = GameWindowTest.board(window);
        assertEquals(new Dimension(600, 450), board.getSize());

        // The game loop takes the press and places a growing ball there.
        GameWindowTest.press(board, 300, 150);
        boolean drawn = false;
        for (int i = 0; !drawn && i < 40; i++) {
            Thread.sleep(50);
            drawn = GameWindowTest.paint(board).getRGB(300, 150) != GameWindowTest.BACKGROUND;
        }
        assertTrue(drawn);
    }
}
