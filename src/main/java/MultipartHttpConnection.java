/*
 * Builds a one-part multipart/form-data body from an Image and posts it over the MIDP
 * HttpConnection, reading the reply as text. addImg turns the pixels into PNG bytes through
 * PNG.toPNG and wraps them between the boundary lines. send then writes that body. addImg must run
 * before send, since send reads body and its length. A second addImg replaces the body rather than
 * adding a part.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * A multipart/form-data POST of one image, sent as a PNG file.
 */
class MultipartHttpConnection {

	/**
	 * The same string marks the part inside the body and is named in the Content-Type header set
	 * in send, so the two always agree.
	 */
	private static final String BOUNDARY = "----PhotoEffectBoundary7d4a6d158c9";

	private final String url;
	private byte[] body;

	MultipartHttpConnection(String url) {
		this.url = url;
	}

	/**
	 * Adds the image as the form field fieldName, with fileName as its file name.
	 */
	void addImg(Image image, String fileName, String fieldName) {
		int width = image.getWidth();
		int height = image.getHeight();
		// One int per pixel, rows back to back with scanlength width, as PNG.toPNG expects; a
		// 240x180 picture needs 43,200 ints.
		int[] argb = new int[width * height];
		image.getRGB(argb, 0, width, 0, 0, width, height);
		byte[] png = PNG.toPNG(width, height, argb);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] head = ("--" + BOUNDARY + "\r\n"
				+ "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"\r\n"
				+ "Content-Type: image/png\r\n\r\n").getBytes();
		// The trailing two dashes after the boundary mark this as the last part of the form.
		byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes();
		out.write(head, 0, head.length);
		out.write(png, 0, png.length);
		out.write(tail, 0, tail.length);
		body = out.toByteArray();
	}

	/**
	 * Posts the form and returns the server's reply, or null when none came.
	 */
	String send() {
		HttpConnection conn = null;
		try {
			conn = (HttpConnection) Connector.open(url);
			conn.setRequestMethod(HttpConnection.POST);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			// The length counts the whole body (head, PNG and tail), not the PNG alone.
			conn.setRequestProperty("Content-Length", String.valueOf(body.length));
			OutputStream os = conn.openOutputStream();
			os.write(body);
			os.close();
			InputStream is = conn.openInputStream();
			StringBuffer reply = new StringBuffer();
			int ch;
			// Each byte is cast straight to one char, with no charset decoding.
			while ((ch = is.read()) != -1) {
				reply.append((char) ch);
			}
			is.close();
			return reply.toString();
		} catch (IOException e) {
			// Any I/O failure, such as a refused connection, yields null instead of an exception.
			return null;
		} finally {
			// The connection is closed on every path, and an error while closing is swallowed so
			// it cannot replace the value already being returned.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
