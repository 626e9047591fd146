/*
 * Queues six malformed phonebook requests for the launcher before starting it, then checks that it
 * finished every one and forwarded nothing to the Facebook application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.content.Invocation;

import org.junit.Test;

import phonebook.Phonebook;

import com.sonyericsson.fb.FbLauncherMIDlet2;

/** Requests that the launcher must finish without launching anything. */
public class BadRequestsTest {

	@Test
	public void badRequestsAreFinishedAndLaunchNothing() {
		// Each request breaks one rule: a blank or spaced label, an empty contact value, the label
		// Facebook wall, type text/plain, or action open.
		Invocation[] bad = {
			Phonebook.request("contact/tel", "execute", new String[] { "", "", "0701234567" }),
			Phonebook.request("contact/tel", "execute", new String[] { " ", "", "0701234567" }),
			Phonebook.request("contact/tel", "execute", new String[] { "Facebook poke", "", "" }),
			Phonebook.request("contact/tel", "execute", new String[] { "Facebook wall", "", "0701234567" }),
			Phonebook.request("text/plain", "execute", new String[] { "Facebook poke", "", "0701234567" }),
			Phonebook.request("contact/tel", "open", new String[] { "Facebook poke", "", "0701234567" }) };
		FbLauncherMIDlet2 launcher = Phone.start();

		for (int i = 0; i < bad.length; i++) {
			// Status stays 0 unless ContentHandlerServer.finish records one, so OK (5) shows the
			// launcher finished this request.
			assertEquals("request " + i, Invocation.OK, bad[i].getStatus());
		}
		assertEquals(0, Phone.received().size());
		assertTrue(launcher.canvas instanceof SplashCanvas);
	}

}
