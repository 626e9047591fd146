/*
 * Queues three valid phonebook requests before the launcher starts. It then checks that starting
 * the launcher forwards one invocation per request to the Facebook application, in the order the
 * requests were queued.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.content.Invocation;

import org.junit.Test;

import phonebook.Phonebook;

/** The launcher started by the phonebook, with a request for each of the descriptor's labels pending. */
public class PendingRequestsTest {

	@Test
	public void eachLabelLaunchesItsAction() {
		Phonebook.request("contact/tel", "execute", new String[] { "Facebook profile", "", "0701234567" });
		Phonebook.request("contact/tel", "execute", new String[] { "Facebook message", "", "0701234567" });
		Phonebook.request("contact", "execute", new String[] { "Facebook poke", "", "jo@example.com" });
		// Until this call the three requests sit in the launcher's server queue, oldest first, and
		// nothing has reached Facebook.
		Phone.start();

		Vector received = Phone.received();
		assertEquals(3, received.size());
		String[][] expected = {
			{ "facebook://profile_from_phonebook", "profile_from_phonebook", "0701234567" },
			{ "facebook://send_message_from_phonebook", "send_message_from_phonebook", "0701234567" },
			{ "facebook://poke_from_phonebook", "poke_from_phonebook", "jo@example.com" } };
		for (int i = 0; i < expected.length; i++) {
			Invocation sent = (Invocation) received.elementAt(i);
			assertEquals(expected[i][0], sent.getURL());
			assertEquals("facebook/action", sent.getType());
			assertArrayEquals(new String[] { expected[i][1], expected[i][2] }, sent.getArgs());
		}
	}

}
