/*
 * Tests XO by starting it in a headless MicroEmulator before each test and quitting it after. Each
 * test drives the game by passing key codes to the board's keyReleased, or by firing a screen
 * command by its label. It then checks the board cells, step, issue, alert flags and the stored
 * counts. Board cells hold 1 for a cross and 4 for a circle, whoever plays them, and issue is 1
 * for a win, -1 for a loss and 0 for a draw. The helpers depend on XO.getInstance(), which must be
 * set before they are used and is null once the game has quit.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Each test starts XO in MicroEmulator with no window and a record store in memory, then sends
 * keys and fires commands as the phone does.
 */
public class XOTest {
    /**
     * The MyCanvas that the game shows first; keys go straight to it, and it is compared by
     * identity after Back.
     */
    private MyCanvas board;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "XO"});
        // The emulator brings up its screen on its own thread, so the canvas is polled for rather
        // than read at once.
        board = (MyCanvas) shown(MyCanvas.class);
    }

    @After
    public void quit() {
        // The check is needed because tests that exit or quit have already cleared the instance.
        if (XO.getInstance() != null)
            XO.getInstance().quit();
    }

    // the current screen, once it is of the given class
    private static Displayable shown(Class<?> type) throws InterruptedException {
        // Polls up to 100 times at 50 ms, so it waits about five seconds before failing; a null
        // instance counts as not shown yet.
        for (int i = 0; i < 100; i++) {
            XO xo = XO.getInstance();
            Displayable current = xo == null ? null : Display.getDisplay(xo).getCurrent();
            if (type.isInstance(current))
                return current;
            Thread.sleep(50);
        }
        throw new AssertionError(type.getName() + " is not shown");
    }

    // fires the current screen's command with this label, as the phone's menu does
    private static void command(String label) {
        // Goes through the emulator's display access so that the command reaches the listener the
        // same way a menu choice does.
        DisplayAccess access = MIDletBridge.getMIDletAccess(XO.getInstance()).getDisplayAccess();
        for (Enumeration e = access.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            if (c.getLabel().equals(label)) {
                // Only the first command with a matching label is fired.
                access.commandAction(c, access.getCurrent());
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    private void keys(int... codes) {
        // Only key releases are sent, since the game is driven by keyReleased.
        for (int code : codes)
            board.keyReleased(code);
    }

    // the wins, losses and draws as the store holds them
    private static int[] counts() {
        DataIO data = new DataIO();
        data.openDataStream();
        // Records 1, 2 and 3 hold wins, losses and draws, in the order the assertions expect.
        int[] counts = {data.readData(1), data.readData(2), data.readData(3)};
        data.closeDataStream();
        return counts;
    }

    private static Graphics screen(Canvas canvas) {
        // An off-screen image the size of the canvas lets paint run without a real display; the
        // tests only check that painting does not throw.
        return Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics();
    }

    private void lose() {
        // 1 and 2 are answered by the centre and by a block at 3; 9 lets the computer finish 3-5-7
        keys(Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM9);
    }

    @Test
    public void startShowsTheEmptyBoard() {
        assertArrayEquals(new int[3][3], board.board);
        assertFalse(board.myAlertIsActive);
        board.paint(screen(board));
    }

    @Test
    public void gameAsCrossesIsLostAndCounted() {
        keys(Canvas.KEY_NUM1);
        assertEquals(1, board.board[0][0]);
        assertEquals(4, board.board[1][1]);
        // Key 1 names a cell that is already taken and key 5 names the computer's centre, so
        // neither counts as a move and step stays 1.
        keys(Canvas.KEY_NUM1, Canvas.KEY_NUM5);
        assertEquals(1, board.step);
        assertEquals(1, board.board[0][0]);

        keys(Canvas.KEY_NUM2, Canvas.KEY_NUM9);
        // Cell 7 is [2][0], because cells are indexed as [row][column].
        assertEquals(4, board.board[2][0]);
        assertTrue(board.myAlertIsActive);
        assertEquals(-1, board.issue);
        // Gives {0, 1, 0}: one loss, with no wins and no draws.
        assertArrayEquals(new int[] {0, 1, 0}, counts());
        board.paint(screen(board));
    }

    @Test
    public void winAndDrawAreCounted() {
        keys(Canvas.KEY_NUM1, Canvas.KEY_NUM8, Canvas.KEY_NUM7, Canvas.KEY_NUM9);
        assertEquals(1, board.issue);
        assertArrayEquals(new int[] {1, 0, 0}, counts());

        // Replay twice: the lost game as circles between gives the crosses back to the player
        keys(Canvas.KEY_NUM5, Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM4, Canvas.KEY_NUM5);
        // The second replay makes the player crosses again, and this game fills the board with no
        // line, which counts one draw.
        keys(Canvas.KEY_NUM1, Canvas.KEY_NUM6, Canvas.KEY_NUM7, Canvas.KEY_NUM8, Canvas.KEY_NUM2);
        assertTrue(board.myAlertIsActive);
        assertEquals(0, board.issue);
        assertArrayEquals(new int[] {1, 1, 1}, counts());
    }

    @Test
    public void replayGivesTheComputerTheCrosses() {
        lose();
        keys(Canvas.KEY_NUM5);
        assertFalse(board.myAlertIsActive);
        // After a loss the replay gives the computer the crosses, and its first cross goes in the
        // centre.
        assertArrayEquals(new int[][] {{0, 0, 0}, {0, 1, 0}, {0, 0, 0}}, board.board);
        keys(Canvas.KEY_NUM1);
        assertEquals(4, board.board[0][0]);
        assertEquals(1, board.board[2][2]);
    }

    @Test
    public void computerForksAfterAnEdgeCircle() {
        lose();
        // Key 5 replays the game, then a circle is put on edge cell 8, and the computer answers
        // with a cross at 7.
        keys(Canvas.KEY_NUM5, Canvas.KEY_NUM8);
        assertEquals(1, board.board[2][0]);
        // 3 blocks 3-5-7, and the cross at 1 then threatens both 1-4-7 and 1-5-9
        keys(Canvas.KEY_NUM3);
        assertEquals(1, board.board[0][0]);
        keys(Canvas.KEY_NUM4);
        assertEquals(-1, board.issue);
    }

    @Test
    public void endBoxPicksExitOrReplay() {
        lose();
        // While the end alert shows, key 4 opens the exit box and key 6 closes it again.
        keys(Canvas.KEY_NUM4);
        assertTrue(board.myAlertExitIsActive);
        keys(Canvas.KEY_NUM6);
        assertFalse(board.myAlertExitIsActive);
        // Key 4 reopens the exit box and key 5 confirms it, which quits the game and clears the
        // instance.
        keys(Canvas.KEY_NUM4, Canvas.KEY_NUM5);
        assertNull(XO.getInstance());
    }

    @Test
    public void scoreShowsTheCountsAndGoesBack() throws Exception {
        lose();
        command("Score");
        Score score = (Score) shown(Score.class);
        score.paint(screen(score));
        assertArrayEquals(new int[] {0, 1, 0}, counts());
        command("Back");
        assertSame(board, shown(MyCanvas.class));
    }

    @Test
    public void aboutScrollsAndGoesBack() throws Exception {
        command("About");
        About about = (About) shown(About.class);
        about.paint(screen(about));
        // Key 2 at the top leaves scroll at 0, and each key 8 lowers it by one.
        about.keyReleased(Canvas.KEY_NUM2);
        assertEquals(0, about.scroll);
        about.keyReleased(Canvas.KEY_NUM8);
        about.keyReleased(Canvas.KEY_NUM8);
        assertEquals(-2, about.scroll);
        about.keyReleased(Canvas.KEY_NUM2);
        about.keyReleased(Canvas.KEY_NUM2);
        about.keyReleased(Canvas.KEY_NUM2);
        // The third key 2 would bring scroll to +1, but it stays at 0, so scrolling up stops at
        // the top.
        assertEquals(0, about.scroll);
        command("Back");
        assertSame(board, shown(MyCanvas.class));
    }

    @Test
    public void resetClearsTheCounts() {
        // The first Reset sets the counts to zero whatever the store held, so the one loss gives
        // exactly {0, 1, 0}.
        command("Reset");
        lose();
        assertArrayEquals(new int[] {0, 1, 0}, counts());
        command("Reset");
        assertArrayEquals(new int[] {0, 0, 0}, counts());
    }

    @Test
    public void exitQuits() {
        command("Exit");
        assertNull(XO.getInstance());
    }
}
