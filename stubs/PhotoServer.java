/*
 * Requests all pass through handle, which picks a reply by path while holding the server's lock,
 * so the maps and the two id counters change one request at a time; an /img/ path naming no stored
 * picture gets 404. Any path other than /img/ or uploadapp.aspx goes to answer, which picks a
 * branch by the decoded sc value and writes key=value# pairs, with list giving photo rows newest
 * first (sc 8 re-sorted by like count). An upload cuts the PhotoEffect part out of the body at the
 * boundary and stores its bytes under a new picture id, which a new photo also takes as its own
 * id.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's photo-sharing server, which can't be had: users, photos, likes,
 * comments and follows kept in memory, answered in the app's key=value# replies (fun.aspx) and
 * its multipart uploads (uploadapp.aspx). Stored pictures are served back under /img/.
 * Start: java -cp target/classes PhotoServer [port], default 8080.
 */
public class PhotoServer {

	static final class User {
		final int id;
		final String name;
		int picture;
		final Set<Integer> follows = new HashSet<>();

		User(int id, String name) {
			this.id = id;
			this.name = name;
		}
	}

	static final class Photo {
		final int id;
		final int owner;
		final String name;
		final long time = System.currentTimeMillis();
		final Set<Integer> likers = new HashSet<>();
		/** {name, text} of each comment, oldest first. */
		final List<String[]> comments = new ArrayList<>();

		Photo(int id, int owner, String name) {
			this.id = id;
			this.owner = owner;
			this.name = name;
		}
	}

	private final Map<Integer, User> users = new HashMap<>();
	private final Map<Integer, Photo> photos = new LinkedHashMap<>();
	private final Map<Integer, byte[]> pictures = new HashMap<>();
	private int lastUser;
	private int lastPicture;
	private final HttpServer http;

	public PhotoServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		PhotoServer server = new PhotoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("PhotoServer on http://127.0.0.1:" + server.port());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		byte[] reply;
		synchronized (this) {
			if (path.startsWith("/img/")) {
				reply = path.matches("/img/\\d+\\.png") ? pictures.get(Integer.valueOf(path.substring(5, path.length() - 4))) : null;
			} else if (path.endsWith("/uploadapp.aspx")) {
				reply = upload(query, readAll(exchange.getRequestBody()),
						exchange.getRequestHeaders().getFirst("Content-Type")).getBytes("ISO-8859-1");
			} else {
				reply = answer(query, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/")
						.getBytes("ISO-8859-1");
			}
		}
		if (reply == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		}
		exchange.close();
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null) {
			String[] pairs = query.split("&");
			for (int i = 0; i < pairs.length; i++) {
				int eq = pairs[i].indexOf('=');
				if (eq > 0) {
					map.put(pairs[i].substring(0, eq), decode(pairs[i].substring(eq + 1)));
				}
			}
		}
		return map;
	}

	/** %XX escapes are undone: the app percent-encodes typed text. */
	private static String decode(String raw) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < raw.length(); i++) {
			char c = raw.charAt(i);
			if (c == '%' && isHex(raw, i + 1)) {
				text.append((char) Integer.parseInt(raw.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				text.append(c);
			}
		}
		// '#' ends a value in a reply, so it can't stand in one.
		return text.toString().replace('#', ' ');
	}

	private static boolean isHex(String s, int at) {
		return at + 2 <= s.length() && Character.digit(s.charAt(at), 16) >= 0
				&& Character.digit(s.charAt(at + 1), 16) >= 0;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private User user(Map<String, String> query, String key) {
		String id = query.get(key);
		try {
			return id == null ? null : users.get(Integer.valueOf(id.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private Photo photo(Map<String, String> query) {
		String id = query.get("ph_id");
		try {
			return id == null ? null : photos.get(Integer.valueOf(id.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private int store(byte[] image) {
		pictures.put(++lastPicture, image);
		return lastPicture;
	}

	/** The reply to one fun.aspx request; imageBase is the address that serves pictures. */
	String answer(Map<String, String> query, String imageBase) {
		String sc = query.get("sc");
		StringBuffer r = new StringBuffer();
		User me = user(query, "us_id");
		Photo photo = photo(query);
		if ("1".equals(sc)) {
			String name = query.get("us_nm");
			if (name == null || name.trim().length() == 0) {
				return "popup=No name#";
			}
			User u = new User(++lastUser, name.trim());
			int[] grey = new int[100 * 100];
			java.util.Arrays.fill(grey, 0x808080);
			u.picture = store(PNG.toPNG(100, 100, grey));
			users.put(u.id, u);
			put(r, "us_id", u.id);
		} else if ("2".equals(sc) && me != null) {
			int likes = 0;
			int comments = 0;
			int followers = 0;
			for (Photo p : photos.values()) {
				if (p.owner == me.id) {
					likes += p.likers.size();
					comments += p.comments.size();
				}
			}
			for (User u : users.values()) {
				if (u.follows.contains(me.id)) {
					followers++;
				}
			}
			put(r, "us_nm", me.name);
			put(r, "us_id", me.id);
			put(r, "total_follower", followers);
			put(r, "total_following", me.follows.size());
			put(r, "tot_com", comments);
			put(r, "total_like", likes);
			put(r, "user_pic", imageBase + me.picture + ".png");
		} else if ("10".equals(sc) || "9".equals(sc) || "8".equals(sc) || "22".equals(sc)) {
			list(r, sc, me, imageBase);
		} else if ("13".equals(sc) && photo != null) {
			put(r, "bigimg", imageBase + photo.id + ".png");
			put(r, "ph_nm", photo.name);
		} else if ("5".equals(sc) && photo != null) {
			User liker = user(query, "c_u_id");
			if (liker == null) {
				put(r, "popup", "No such user");
			} else if (!photo.likers.add(liker.id)) {
				put(r, "popup", 0);
			} else {
				put(r, "popup", "You Liked this");
			}
		} else if ("15".equals(sc) && me != null && user(query, "c_u_id") != null) {
			User other = user(query, "c_u_id");
			put(r, "small_icon", imageBase + other.picture + ".png");
			put(r, "follow", me.follows.contains(other.id) ? 1 : 0);
		} else if ("7".equals(sc) && me != null && user(query, "f_id") != null) {
			User other = user(query, "f_id");
			if ("1".equals(query.get("act"))) {
				me.follows.add(other.id);
				put(r, "popup", "You are now following " + other.name);
			} else {
				me.follows.remove(other.id);
				put(r, "popup", "You have unfollowed " + other.name);
			}
		} else if ("12".equals(sc) && me != null && photo != null && photo.owner == me.id) {
			photos.remove(photo.id);
			put(r, "popup", "Photo Deleted");
		} else if ("6".equals(sc) && photo != null && "6".equals(query.get("act"))) {
			put(r, "showlist", photo.comments.size());
			for (int i = 0; i < photo.comments.size(); i++) {
				String[] c = photo.comments.get(i);
				put(r, "comm" + i, c[1]);
				put(r, "c_u_n" + i, c[0]);
			}
		} else if ("6".equals(sc) && photo != null && user(query, "c_u_id") != null) {
			String text = query.get("com_us");
			if (text == null || text.trim().length() == 0) {
				put(r, "popup", "Empty comment");
			} else {
				photo.comments.add(new String[] { user(query, "c_u_id").name, text });
				put(r, "popup", "Comment Added");
			}
		} else {
			put(r, "popup", "Request not understood");
		}
		return r.toString();
	}

	private void list(StringBuffer r, String sc, User me, String imageBase) {
		List<Photo> rows = new ArrayList<>();
		for (Photo p : photos.values()) {
			if ("9".equals(sc) || "8".equals(sc)
					|| ("22".equals(sc) && me != null && p.owner == me.id)
					|| ("10".equals(sc) && me != null
							&& (p.owner == me.id || me.follows.contains(p.owner)))) {
				rows.add(0, p);
			}
		}
		if ("8".equals(sc)) {
			rows.sort((a, b) -> b.likers.size() - a.likers.size());
		}
		put(r, "showlist", rows.size());
		for (int i = 0; i < rows.size(); i++) {
			Photo p = rows.get(i);
			String icon = imageBase + p.id + ".png";
			if ("22".equals(sc)) {
				put(r, "imageicon" + i, icon);
				put(r, "ph_id" + i, p.id);
				put(r, "total_likes" + i, p.likers.size());
				put(r, "tot_com" + i, p.comments.size());
			} else {
				put(r, ("9".equals(sc) ? "iconimage" : "small_icon") + i, icon);
				put(r, "us_nm" + i, users.get(p.owner).name);
				put(r, "ph_id" + i, p.id);
				put(r, "us_id" + i, p.owner);
				put(r, ("10".equals(sc) ? "likes" : "like") + i, p.likers.size());
				put(r, ("10".equals(sc) ? "com_us" : "tot_com") + i, p.comments.size());
			}
			put(r, "current_dd" + i, age(p.time));
		}
	}

	private static String age(long time) {
		long seconds = (System.currentTimeMillis() - time) / 1000;
		if (seconds < 60) {
			return seconds + " sec";
		}
		if (seconds < 3600) {
			return seconds / 60 + " min";
		}
		if (seconds < 86400) {
			return seconds / 3600 + " hours";
		}
		return seconds / 86400 + " days";
	}

	private static void put(StringBuffer r, String key, Object value) {
		r.append(key).append('=').append(value).append('#');
	}

	/**
	 * A multipart POST whose PhotoEffect part holds the picture: screentype=11 makes it the
	 * user's profile picture, any other a new photo of the user.
	 */
	String upload(Map<String, String> query, byte[] body, String contentType) throws IOException {
		User owner = user(query, "user_id");
		int b = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (owner == null || b < 0) {
			return "Upload refused";
		}
		String form = new String(body, "ISO-8859-1");
		String boundary = "--" + contentType.substring(b + 9);
		int field = form.indexOf("name=\"PhotoEffect\"");
		if (field < 0) {
			return "No PhotoEffect field";
		}
		int start = form.indexOf("\r\n\r\n", field) + 4;
		int end = form.indexOf("\r\n" + boundary, start);
		int nameAt = form.indexOf("filename=\"", field);
		String name = nameAt < 0 || nameAt > start ? "photo" : form.substring(nameAt + 10, form.indexOf('"', nameAt + 10));
		byte[] image = form.substring(start, end).getBytes("ISO-8859-1");
		if ("11".equals(query.get("screentype"))) {
			owner.picture = store(image);
			return "Profile Picture Uploaded";
		}
		int picture = store(image);
		Photo p = new Photo(picture, owner.id, name);
		photos.put(p.id, p);
		return "Photo Uploaded";
	}
}
