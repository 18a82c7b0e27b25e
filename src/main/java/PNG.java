import java.io.ByteArrayOutputStream;

/**
 * Writes pixels as a PNG file: 8-bit RGB, no filter, the zlib stream made of stored (not
 * compressed) deflate blocks, since CLDC has no java.util.zip. Alpha is dropped.
 */
class PNG {

	private static final int MAX_STORED = 65535;

	private static int[] crcTable;

	/**
	 * Returns the bytes of a PNG file of width x height pixels, argb holding them row by row.
	 */
	static byte[] toPNG(int width, int height, int[] argb) {
		int rowLength = 1 + width * 3;
		byte[] raw = new byte[rowLength * height];
		int p = 0;
		for (int y = 0; y < height; y++) {
			raw[p++] = 0; // filter type None
			for (int x = 0; x < width; x++) {
				int pixel = argb[y * width + x];
				raw[p++] = (byte) (pixel >> 16);
				raw[p++] = (byte) (pixel >> 8);
				raw[p++] = (byte) pixel;
			}
		}

		ByteArrayOutputStream header = new ByteArrayOutputStream();
		writeInt(header, width);
		writeInt(header, height);
		header.write(8); // bit depth
		header.write(2); // colour type RGB
		header.write(0); // deflate
		header.write(0); // adaptive filtering
		header.write(0); // no interlace

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] signature = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' };
		out.write(signature, 0, signature.length);
		writeChunk(out, "IHDR", header.toByteArray());
		writeChunk(out, "IDAT", zlibStored(raw));
		writeChunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static byte[] zlibStored(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x78);
		out.write(0x01);
		int offset = 0;
		do {
			int length = Math.min(MAX_STORED, data.length - offset);
			boolean last = offset + length == data.length;
			out.write(last ? 1 : 0);
			out.write(length & 0xff);
			out.write(length >> 8);
			out.write(~length & 0xff);
			out.write((~length >> 8) & 0xff);
			out.write(data, offset, length);
			offset += length;
		} while (offset < data.length);
		writeInt(out, adler32(data));
		return out.toByteArray();
	}

	private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] typeBytes = type.getBytes();
		writeInt(out, data.length);
		out.write(typeBytes, 0, typeBytes.length);
		out.write(data, 0, data.length);
		int crc = crc32(0xffffffff, typeBytes);
		crc = crc32(crc, data);
		writeInt(out, ~crc);
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write((value >> 16) & 0xff);
		out.write((value >> 8) & 0xff);
		out.write(value & 0xff);
	}

	private static int crc32(int crc, byte[] data) {
		if (crcTable == null) {
			int[] table = new int[256];
			for (int n = 0; n < 256; n++) {
				int c = n;
				for (int k = 0; k < 8; k++) {
					c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
				}
				table[n] = c;
			}
			crcTable = table;
		}
		for (int i = 0; i < data.length; i++) {
			crc = crcTable[(crc ^ data[i]) & 0xff] ^ (crc >>> 8);
		}
		return crc;
	}

	private static int adler32(byte[] data) {
		int a = 1;
		int b = 0;
		for (int i = 0; i < data.length; i++) {
			a = (a + (data[i] & 0xff)) % 65521;
			b = (b + a) % 65521;
		}
		return (b << 16) | a;
	}
}
