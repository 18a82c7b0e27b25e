/*
 * First logs in with a stored id and checks the profile loads without registering. Then, through a
 * server that answers after 300 ms, it starts a profile request (type 1) and at once a newest-list
 * request (type 5) on View's CC. The earlier reply must still be parsed as a profile, setting the
 * user name to sam.
 */
import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class LoginTest {

	/** Then a profile reply that is still coming when a newer request starts is read as a profile. */
	@Test
	public void aStoredIdLoadsItsProfileDirectly() throws Exception {
		Phone phone = Phone.atStartScreen();
		String id = Phone.user("carol");
		Phone.storeId(id);
		phone.key(Phone.FIRE);
		Phone.awaitState(View.STATE_MYPROFILE);
		assertEquals("carol", phone.view.myusername);
		assertEquals(id, View.myid);

		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				Thread.sleep(300);
				byte[] reply = Phone.get(exchange.getRequestURI().getRawQuery()).getBytes("ISO-8859-1");
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
			} catch (Exception e) {
				// A failure while forwarding answers 500 with no body, so the app gets an error
				// rather than waiting.
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		slow.start();
		String address = "http://127.0.0.1:" + slow.getAddress().getPort() + "/fun/fun.aspx?";
		phone.view.CC.CreateConnection(address + "sc=2&us_id=" + Phone.user("sam"), 1);
		phone.view.CC.CreateConnection(address + "sc=9", 5);
		long end = System.currentTimeMillis() + 5000;
		// Polls for up to five seconds, since both replies arrive on other threads.
		while (!"sam".equals(phone.view.myusername) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals("sam", phone.view.myusername);
		slow.stop(0);
	}
}
