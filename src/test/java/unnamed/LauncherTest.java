/*
 * Starts the launcher once with nothing queued for it, then checks three things: its first
 * outgoing invocation, the pixels its splash screen paints, and that a request arriving while it
 * runs is forwarded at once. The shared launcher and the invocations taken at start sit in static
 * fields that are set before any test runs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.content.Invocation;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import phonebook.Phonebook;

import com.sonyericsson.fb.FbLauncherMIDlet2;

/** The launcher started from the phone's menu, with no request pending. */
public class LauncherTest {

	private static FbLauncherMIDlet2 launcher;
	private static Vector atStart;

	@BeforeClass
	public static void start() {
		launcher = Phone.start();
		// Phone.received empties the Facebook server's queue, so the start-up invocation is kept
		// here and the later drain sees only what the later request causes.
		atStart = Phone.received();
	}

	@Test
	public void showsSplashAndAsksForFriendsPhotos() {
		assertTrue(launcher.canvas instanceof SplashCanvas);
		assertEquals(1, atStart.size());
		Invocation sent = (Invocation) atStart.elementAt(0);
		assertEquals("facebook://show_friends_photos", sent.getURL());
		assertEquals("facebook/action", sent.getType());
		assertEquals("send", sent.getAction());
		assertArrayEquals(new String[] { "show_friends_photos" }, sent.getArgs());
		assertEquals(Phone.LAUNCHER, sent.getInvokingAppName());
	}

	@Test
	public void splashShowsBackgroundTabAndLogo() {
		SplashCanvas canvas = (SplashCanvas) launcher.canvas;
		int width = canvas.getWidth(), height = canvas.getHeight();
		Image screen = Image.createImage(width, height);
		canvas.paint(screen.getGraphics());
		assertEquals(pixel(launcher.backgroundImage, 0, 0), pixel(screen, width / 2, 0));
		assertEquals(pixel(launcher.tabImage, 0, 0), pixel(screen, width / 2, height - 1));
		assertEquals(pixel(launcher.logoImage, 0, 0), pixel(screen, width / 2, height / 2));
	}

	@Test
	public void requestWhileRunningGoesThroughListener() {
		// No wait separates this call from the drain below, so the test expects the launcher's
		// listener to forward the request before request returns.
		Phonebook.request("contact", "execute", new String[] { "Facebook message", "", "jo@example.com" });
		Vector received = Phone.received();
		assertEquals(1, received.size());
		Invocation sent = (Invocation) received.elementAt(0);
		assertEquals("facebook://send_message_from_phonebook", sent.getURL());
		assertArrayEquals(new String[] { "send_message_from_phonebook", "jo@example.com" }, sent.getArgs());
	}

	private static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so only RGB is compared; for example, 0xff336699 becomes 0x336699.
		return rgb[0] & 0xffffff;
	}

}
