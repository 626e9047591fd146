package com.sonyericsson.fb;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.PhonebookHandler;
import unnamed.SplashCanvas;

/**
 * Application MIDlet 2 that serves as a phonebook handler.
 */

public class FbLauncherMIDlet2 extends MIDlet {

	public Display		display			= null;
	public Canvas		canvas			= null;

	private boolean 	started			= false;		//application started

	//load graphics
	public Image		tabImage		= null;
	public Image		backgroundImage	= null;
	public Image		logoImage		= null;
	
	/** Phonebook request handler. */
	private PhonebookHandler requestHandler = null;

	/**
	 * Called when this MIDlet has been paused.
	 */
	protected void pauseApp() {
	}

	/**
	 * Called when this MIDlet is being destroyed.
	 *
	 * @param unconditional true if the MIDlet is to be unconditionally unloaded;
	 * false if the the MIDlet can request not to be destroyed.
	 */
	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Called when this MIDlet has been started.
	 */
	protected void startApp() {

		// startApp runs again after every pause. This guard keeps the images, canvas, display and
		// handler from being created twice, so later calls reuse them.
		if (!started) {

			// If an image fails to load, its field stays null. The splash canvas then paints only
			// the white background.
			try {
				tabImage = Image.createImage("/sk_tab.png");
				backgroundImage = Image.createImage("/load_backgound.png");
				logoImage = Image.createImage("/fb_logo_large.png");
			} catch (IOException e) {}

			started = true;

			//create splash canvas
			canvas = new SplashCanvas(this);
			canvas.setFullScreenMode(true);

			//get midlet display

			display = Display.getDisplay(this);

			//create and initialize invocation handler
			requestHandler = new PhonebookHandler(this);

		}

		//show the splash canvas
		display.setCurrent(canvas);
		
     	//process any new pending invocations, otherwise open the friends photos
		if (!requestHandler.processRequests()) {
			// This also runs on a resume, whenever no pending invocation was handled.
			requestHandler.launchAction(PhonebookHandler.ACTION_SHOW_FRIENDS_PHOTOS, null);
		}

	}
	
	
}
