package unnamed;

import com.sonyericsson.fb.FbLauncherMIDlet2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas used to display the loading graphics.
 */

public final class SplashCanvas extends Canvas {

	private final FbLauncherMIDlet2 midlet; 	//application midlet
	
	/**
	 * Paint splash screen background colour and load graphics.
	 *
	 * @param g graphics object of this canvas
	 */
	protected final void paint(Graphics g) {
		
		// paint background
		
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		// If any image is missing, only the white fill is shown.
		if ((midlet.tabImage == null) || (midlet.backgroundImage == null) || (midlet.logoImage == null)) return;

		//draw background
		
		int tiles = getWidth() / midlet.backgroundImage.getWidth();
		
		for (int i=0; i < tiles; i++)
			g.drawImage(midlet.backgroundImage, (i * midlet.backgroundImage.getWidth()), 0, g.TOP | g.LEFT);
		
		tiles = (getWidth() / midlet.tabImage.getWidth());
		
		for (int i=0; i < tiles; i++)
			g.drawImage(midlet.tabImage, (i * midlet.tabImage.getWidth()), (getHeight() - midlet.tabImage.getHeight()), g.TOP | g.LEFT);

		//draw Facebook logo
		g.drawImage(midlet.logoImage, ((getWidth() - midlet.logoImage.getWidth())/2), ((getHeight() - midlet.logoImage.getHeight())/2), g.TOP | g.LEFT);

	}
	
	/**
	 * Called when this Canvas is no longer visible on the display.
	 */
	protected final void hideNotify() {
		
		// Hiding clears the current displayable and reports the MIDlet as paused. showNotify
		// reverses both steps.
		midlet.display.setCurrent(null);
		
		midlet.notifyPaused();
		
	}
	
	/**
	 * Called when this Canvas is about to become visible on the display.
	 */
	protected final void showNotify() {
		
		midlet.display.setCurrent(midlet.canvas);
		
		// Asking to resume leads to startApp, which shows this canvas again and reprocesses
		// pending requests.
		midlet.resumeRequest();
		
	}
	
	
	/**
	 * Constructor of splash canvas class. 
	 *
	 * @param midlet the midlet
	 */

	public SplashCanvas(FbLauncherMIDlet2 midlet) {
		
		this.midlet = midlet;
		
	}
	
}
