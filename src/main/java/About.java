/*
 * Shows a scrollable credits screen with a logo centered on the first screen and eleven text lines
 * starting below it. The constructor makes the canvas current. paint draws everything shifted by
 * the scroll field, and key releases and repeats change that field by one text line before asking
 * for a repaint.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class About extends Canvas implements CommandListener
{

	private Command back=new Command("Back", Command.BACK, 1);
	private XO xo=XO.getInstance();
	private Display display=Display.getDisplay(xo);

	private Font font;
	/**
	 * Number of lines the view has moved down, kept at zero or below: 0 shows the top, and -3
	 * shifts everything up by three font heights.
	 */
	int scroll=0;
	int clipWidth, clipHeight, fontHeight;
	boolean firstPaint=true;
	int textTop;
	
	
	
	public About()
	{
		addCommand(back);
		setCommandListener(this);
		
		display.setCurrent(this);
	}
	

	public void paint(Graphics g)
	{
		if(firstPaint)
		{
			firstPaint=false;
			// The first paint's clip size is taken as the screen size for all later paints and
			// scroll checks.
			clipWidth=g.getClipWidth();
			clipHeight=g.getClipHeight();
			
			// Text starts one screen height down, and never above 96, so the logo has the first
			// screen to itself; a clip height of 80 gives 96.
			textTop=clipHeight<96?96 : clipHeight;
			
		}

		int c=g.getColor();
		g.setColor(0xffffff);
		g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		g.setColor(c);
		
		font=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		
		g.setFont(font); 
		
		fontHeight=font.getHeight();
		
		// align the text start to a whole number of lines
		while(textTop%fontHeight!=0) textTop++;
		

		// With scroll -2 and font height 12, everything is drawn 23 pixels higher.
		g.translate(0, scroll*fontHeight+1);
		
		try
		{
			// A failed load is ignored and only the text is drawn; the image is reloaded on each
			// paint.
			Image logo=Image.createImage("/northpixel.png");
			g.drawImage(logo, clipWidth/2, clipHeight/2, Graphics.HCENTER | Graphics.VCENTER);
		}
		catch(IOException e)
		{
		}

		
		g.drawString("XO v1.0", 6, textTop, Graphics.LEFT|Graphics.TOP);
		g.drawString("Copyright © 2004", 6, fontHeight+textTop, Graphics.LEFT|Graphics.TOP);
		g.drawString("by NorthPixel",  6, fontHeight*2+textTop, Graphics.LEFT|Graphics.TOP);
		g.drawString("web@northpixel.example",  6, fontHeight*3+textTop, Graphics.LEFT|Graphics.TOP);		
		g.drawString("http://northpixel.example", 6, fontHeight*4+textTop , Graphics.LEFT|Graphics.TOP);
		g.drawString("Programmed by", 6, fontHeight*5+textTop,  Graphics.LEFT|Graphics.TOP);
		g.drawString("Lev Orlin", 6, fontHeight*6+textTop , Graphics.LEFT|Graphics.TOP);
		g.drawString("lev@mail.example",  6, fontHeight*7+textTop, Graphics.LEFT|Graphics.TOP);
		g.drawString("Oleg Marin", 6, fontHeight*8+textTop, Graphics.LEFT|Graphics.TOP);
		g.drawString("web@northpixel.example",  6, fontHeight*9+textTop, Graphics.LEFT|Graphics.TOP);		
		g.drawString("http://northpixel.example", 6, fontHeight*10+textTop , Graphics.LEFT|Graphics.TOP);

		// up arrow when the view can scroll up
		if(scroll*fontHeight+fontHeight<=0)
		{
			
			// Adding the absolute offset undoes the translation, so the arrow stays near the top
			// of the screen.
			g.drawLine(clipWidth-6, Math.abs(scroll*fontHeight)+4, clipWidth-12, Math.abs(scroll*fontHeight)+4);
			g.drawLine(clipWidth-7, Math.abs(scroll*fontHeight)+3, clipWidth-11, Math.abs(scroll*fontHeight)+3);
			g.drawLine(clipWidth-8, Math.abs(scroll*fontHeight)+2, clipWidth-10, Math.abs(scroll*fontHeight)+2);
			g.drawLine(clipWidth-9, Math.abs(scroll*fontHeight)+1, clipWidth-9, Math.abs(scroll*fontHeight)+1);
		}
		// down arrow when the view can scroll down
		if(scroll*fontHeight>(11*fontHeight+textTop-clipHeight)*(-1))
		{
			// Shown while the last line still ends below the screen, and kept near the bottom edge
			// by the same offset.
			g.drawLine(clipWidth-9, Math.abs(scroll*fontHeight)+clipHeight-3, clipWidth-9, Math.abs(scroll*fontHeight)+clipHeight-3);
			g.drawLine(clipWidth-8, Math.abs(scroll*fontHeight)+clipHeight-4, clipWidth-10, Math.abs(scroll*fontHeight)+clipHeight-4);
			g.drawLine(clipWidth-7, Math.abs(scroll*fontHeight)+clipHeight-5, clipWidth-11, Math.abs(scroll*fontHeight)+clipHeight-5);
			g.drawLine(clipWidth-6, Math.abs(scroll*fontHeight)+clipHeight-6, clipWidth-12, Math.abs(scroll*fontHeight)+clipHeight-6);
		}
		
	}

	/**
	 * Up, left, 2 and 4 raise scroll, stopping at 0; down, right, 8 and 6 lower it. With font
	 * height 12 and clip height 120, textTop is 120 and the limit is -(132+120-120) = -132, so
	 * scroll stops at -11, with the last line ending at the screen bottom.
	 */
	void scroll(int keyCode)
	{
		if(getGameAction(keyCode) == Canvas.UP || getGameAction(keyCode) == Canvas.LEFT || keyCode==Canvas.KEY_NUM2 || keyCode==Canvas.KEY_NUM4)
		{
			if(scroll*fontHeight+fontHeight<=0)
			{
				scroll++;
			}
		}
		else if(getGameAction(keyCode) == Canvas.DOWN || getGameAction(keyCode) == Canvas.RIGHT || keyCode==Canvas.KEY_NUM8 || keyCode==Canvas.KEY_NUM6)
		{
			if(scroll*fontHeight>(11*fontHeight+textTop-clipHeight)*(-1))
			{
				scroll--;
			}
		}
		
		repaint();
	}
	
	/**
	 * Scrolling happens on release, not on press, so one tap moves one line.
	 */
	public void keyReleased(int keyCode)
	{
		scroll(keyCode);
	}

	public void keyRepeated(int keyCode)
	{
		scroll(keyCode);
	}
	

	public void commandAction(Command c,Displayable d)
	{
		if(c==back)
		{
			xo.display();
		}
	}

}
