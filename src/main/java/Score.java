import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Screen listing the counts for you, the computer and draws; Back returns to the main canvas.
 */
public class Score extends Canvas implements CommandListener {
	private Command back = new Command("Back", Command.BACK, 1);															// back Command	
	private XO parentClass = XO.getInstance();							// instance of XO class
	
	// constructor
	public Score() {
		addCommand(back);				// add back Command
		setCommandListener(this);		
		
		Display.getDisplay(XO.getInstance()).setCurrent(this);		// display this canvas
	}
	
	// paint method
	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());		// clear screen
		
		int[] counts = new int[3];		// number of victories
		DataIO dataStream = new DataIO();		// data stream 
		// Counts are reread on every repaint; records 1, 2 and 3 hold your wins, computer wins and
		// draws.
		dataStream.openDataStream();		// open record store
		counts[0] = dataStream.readData(1);			// read your score
		counts[1] = dataStream.readData(2);			// read computer score
		counts[2] = dataStream.readData(3);			// read draws
		dataStream.closeDataStream();		// close record store
		
		// Ties count as the maximum, so several lines can be green, and with all counts zero every
		// line is.
		int max = Math.max(Math.max(counts[0], counts[1]), counts[2]);			// the biggest of all
		String name[] = {"You", "Computer", "Draw"};
		
		Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setFont(font);
		int fontHeight = font.getHeight();
		
		// display statistics
		for (int i = 0; i < counts.length; i++) {
			if (counts[i] == max)				// if this number of victories is max
				g.setColor(10, 125, 0);			// dark green
			else
				g.setColor(10, 0, 125);			// dark blue
				
			// Lines step by font height plus 3 pixels; with a 12-pixel font they start at y = 6,
			// 21 and 36.
			g.drawString(name[i] + ": " + counts[i], 6, 6 + (fontHeight + 3) * i, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	// Command action method
	public void commandAction(Command c, Displayable s) {
		if (c == back)				// back button
			XO.getInstance().display();		// display main canvas
	}
}
