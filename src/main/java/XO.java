import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * MIDlet that owns the main canvas and its commands; other screens reach it through getInstance.
 */
public class XO extends MIDlet implements CommandListener {
	private static XO instance = null;			// instance of class XO
	private static XO midlet;			
	private Display display = Display.getDisplay(this);			// display
	private Canvas canvas;			// canvas	
	private Command exit;			// exit Command
	private Command about;			// about Command
	private Command score;			// score Command
	private Command reset;			// reset Command
	
	// constructor
	public XO() {
		// Set here so screens built later can call getInstance; destroyApp clears it again.
		instance = this;
		midlet = this;
	}
	
	// get instance of class XO
	public static XO getInstance() {
		return instance;
	}

	// startApp method
	public void startApp() {
		// startApp can run again after a pause, so each call builds a fresh canvas and fresh
		// commands.
		canvas = new MyCanvas();		// main canvas
		display.setCurrent(canvas);		// display canvas
		canvas.setCommandListener(this);		// set command listener	
		
		// commandAction compares by identity, so these fields must hold the exact objects added to
		// the canvas.
		exit = new Command("Exit", Command.EXIT, 1);		// exit Command construction
		canvas.addCommand(exit);		// adding the Command to the canvas
		about = new Command("About", Command.HELP, 1);		// about Command construction
		canvas.addCommand(about);		// adding the Command to the canvas
		score = new Command("Score", Command.SCREEN, 1);		// score Command construction
		canvas.addCommand(score);		// adding the Command to the canvas
		reset = new Command("Reset", Command.SCREEN, 1);		// reset Command construction
		canvas.addCommand(reset);		// adding the Command to the canvas
		
		display.setCurrent(canvas);		// display the canvas
	}
	
	// show the main canvas again
	public void display() {
		Display.getDisplay(this).setCurrent(canvas);			// display the main canvas
	}
	
	// pauseApp method
	public void pauseApp() {}
	
	public void destroyApp(boolean unconditional) {
		instance = null;			// nullify instance of class
		canvas = null;					// nullify the canvas
	}
	
	// application quit
	void quit() {
		// notifyDestroyed does not call destroyApp, so cleanup runs first.
		destroyApp(true);		// release references
		notifyDestroyed();		// finish programm
	}
	
	// Command action method
	public void commandAction(Command com, Displayable disp) {
		// exit button
		if (com == exit) {
			quit();
		}
		// about button
		else if (com == about) {
			display.setCurrent(new About());			// set new canvas
		}
		// score button
		else if (com == score) {
			display.setCurrent(new Score());			// set new canvas
		}
		// reset button
		else if (com == reset) {
			try {
				// Deleting the whole "XO" store clears all three counts; any failure, such as no
				// store yet, is ignored.
				RecordStore.deleteRecordStore("XO");		// delete record store
			} catch (RecordStoreException rse) {}
		}
	}
}
