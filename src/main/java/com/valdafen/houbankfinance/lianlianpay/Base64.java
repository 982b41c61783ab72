/*
 * Converts between byte arrays and Base64 text with the standard alphabet (A–Z, a–z, 0–9, '+',
 * '/') and '=' padding. A static initializer fills a 64-entry encode table and a 128-entry decode
 * table. encode turns each 3 bytes into 4 characters and pads a final 1 or 2 bytes. decode first
 * squeezes out spaces, tabs, CR and LF in place, then requires a multiple of 4 characters. It
 * returns null for invalid characters, bad length or padding whose unused bits are not zero, and
 * both methods return null for null input.
 */
package com.valdafen.houbankfinance.lianlianpay;

public final class Base64 {
	private static final byte[] DECODE_TABLE;
	private static final char[] ENCODE_TABLE;

	static {
		int digit = 0;
		// -1 marks every code outside the alphabet; the later loops overwrite only the 64 alphabet
		// entries.
		DECODE_TABLE = new byte[128];
		ENCODE_TABLE = new char[64];

		for (int i = 0; i < 128; ++i) {
			DECODE_TABLE[i] = -1;
		}

		// A–Z map to 0–25, a–z to 26–51, 0–9 to 52–61, then '+' and '/' to 62 and 63; the encode
		// loops below build the inverse.
		for (int upper = 90; upper >= 65; --upper) {
			DECODE_TABLE[upper] = (byte) (upper - 65);
		}

		for (int lower = 122; lower >= 97; --lower) {
			DECODE_TABLE[lower] = (byte) (lower - 97 + 26);
		}

		for (int number = 57; number >= 48; --number) {
			DECODE_TABLE[number] = (byte) (number - 48 + 52);
		}

		DECODE_TABLE[43] = 62;
		DECODE_TABLE[47] = 63;

		for (int upperIndex = 0; upperIndex <= 25; ++upperIndex) {
			ENCODE_TABLE[upperIndex] = (char) (upperIndex + 65);
		}

		int lowerIndex = 26;

		for (int letter = 0; letter <= 25; ++letter) {
			ENCODE_TABLE[lowerIndex] = (char) (letter + 97);
			++lowerIndex;
		}

		int digitIndex = 52;

		for (; digit <= 9; ++digit) {
			ENCODE_TABLE[digitIndex] = (char) (digit + 48);
			++digitIndex;
		}

		ENCODE_TABLE[62] = 43;
		ENCODE_TABLE[63] = 47;
	}

	private static boolean isWhitespace(char c) {
		boolean result;
		// Only space, CR, LF and tab count as whitespace.
		if (c != 32 && c != 13 && c != 10 && c != 9) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	private static boolean isPadding(char c) {
		boolean result;
		if (c == 61) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	private static boolean isValidChar(char c) {
		boolean result;
		// The c < 128 test comes first so characters beyond the table are rejected without an
		// out-of-bounds index.
		if (c < 128 && DECODE_TABLE[c] != -1) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public static String encode(byte[] data) {
		String result;
		if (data == null) {
			result = null;
		} else {
			// Output is 4 characters per started 3-byte group: 5 bytes give 40 bits, one full
			// group and a 16-bit remainder, so 8 characters.
			int bitCount = 8 * data.length;
			if (bitCount == 0) {
				result = "";
			} else {
				int remainderBits = bitCount % 24;
				int groupCount = bitCount / 24;
				char[] encoded;
				if (remainderBits != 0) {
					encoded = new char[4 * (groupCount + 1)];
				} else {
					encoded = new char[4 * groupCount];
				}

				int inIndex = 0;
				int outIndex = 0;

				// full 3-byte groups
				for (int group = 0; group < groupCount; ++group) {
					byte first = data[inIndex++];
					byte second = data[inIndex++];
					byte third = data[inIndex++];
					byte secondLow = (byte) (second & 15);
					byte firstLow = (byte) (first & 3);
					byte firstHigh;
					if ((first & 128) == 0) {
						firstHigh = (byte) (first >> 2);
					} else {
						// A negative byte becomes a negative int and >> copies the sign bit, so
						// XOR with 192 clears the two copied bits: for 0x80, first >> 2 is -32,
						// and 192 ^ -32 cast to a byte is 32, the top six bits as 0–63.
						firstHigh = (byte) (192 ^ first >> 2);
					}

					byte secondHigh;
					if ((second & 128) == 0) {
						secondHigh = (byte) (second >> 4);
					} else {
						// Same sign fix for the high four bits of the second byte, giving 0–15.
						secondHigh = (byte) (240 ^ second >> 4);
					}

					byte thirdHigh;
					if ((third & 128) == 0) {
						thirdHigh = (byte) (third >> 6);
					} else {
						// Same fix for the high two bits of the third byte, giving 0–3.
						thirdHigh = (byte) (252 ^ third >> 6);
					}

					// Worked example "Man" (77, 97, 110): indexes 19, 1<<4|6=22, 1<<2|1=5 and
					// 110&63=46 give "TWFu".
					encoded[outIndex++] = ENCODE_TABLE[firstHigh];
					encoded[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
					encoded[outIndex++] = ENCODE_TABLE[secondLow << 2 | thirdHigh];
					encoded[outIndex++] = ENCODE_TABLE[third & 63];
				}

				// trailing one or two bytes with padding
				if (remainderBits == 8) {
					byte first = data[inIndex];
					byte firstLow = (byte) (first & 3);
					byte firstHigh;
					if ((first & 128) == 0) {
						firstHigh = (byte) (first >> 2);
					} else {
						firstHigh = (byte) (192 ^ first >> 2);
					}

					encoded[outIndex++] = ENCODE_TABLE[firstHigh];
					encoded[outIndex++] = ENCODE_TABLE[firstLow << 4];
					encoded[outIndex++] = '=';
					encoded[outIndex] = '=';
				} else if (remainderBits == 16) {
					byte first = data[inIndex];
					byte second = data[inIndex + 1];
					byte secondLow = (byte) (second & 15);
					byte firstLow = (byte) (first & 3);
					byte firstHigh;
					if ((first & 128) == 0) {
						firstHigh = (byte) (first >> 2);
					} else {
						firstHigh = (byte) (192 ^ first >> 2);
					}

					byte secondHigh;
					if ((second & 128) == 0) {
						secondHigh = (byte) (second >> 4);
					} else {
						secondHigh = (byte) (240 ^ second >> 4);
					}

					encoded[outIndex++] = ENCODE_TABLE[firstHigh];
					encoded[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
					encoded[outIndex++] = ENCODE_TABLE[secondLow << 2];
					encoded[outIndex] = '=';
				}

				result = new String(encoded);
			}
		}

		return result;
	}

	public static byte[] decode(String data) {
		byte[] result = null;
		if (data != null) {
			char[] chars = data.toCharArray();
			// Whitespace is squeezed out first, so line-wrapped input decodes; only the first
			// length characters are read afterwards.
			int length = removeWhitespace(chars);
			// Any other length, including text with its padding dropped, returns null.
			if (length % 4 == 0) {
				int quadCount = length / 4;
				// Empty or whitespace-only text gives an empty array.
				if (quadCount == 0) {
					result = new byte[0];
				} else {
					// Sized for full quads; padded input is copied into a shorter array at the
					// end.
					byte[] decoded = new byte[quadCount * 3];
					int outIndex = 0;
					int inIndex = 0;
					int quad;

					// all quads except the last one
					for (quad = 0; quad < quadCount - 1; ++quad) {
						char c1 = chars[inIndex++];
						// '=' has no decode entry, so padding before the last quad returns null.
						if (!isValidChar(c1)) {
							return result;
						}

						char c2 = chars[inIndex++];
						if (!isValidChar(c2)) {
							return result;
						}

						char c3 = chars[inIndex++];
						if (!isValidChar(c3)) {
							return result;
						}

						char c4 = chars[inIndex++];
						if (!isValidChar(c4)) {
							return result;
						}

						byte v1 = DECODE_TABLE[c1];
						byte v2 = DECODE_TABLE[c2];
						byte v3 = DECODE_TABLE[c3];
						byte v4 = DECODE_TABLE[c4];
						// Decode values are 0–63 and not negative, so >> takes plain high bits;
						// each quad rebuilds three bytes from 24 bits, and the byte casts drop
						// bits shifted past eight.
						decoded[outIndex++] = (byte) (v1 << 2 | v2 >> 4);
						decoded[outIndex++] = (byte) ((0xF & v2) << 4 | v3 >> 2 & 0xF);
						decoded[outIndex++] = (byte) (v3 << 6 | v4);
					}

					// last quad, which may contain padding
					char c1 = chars[inIndex++];
					if (isValidChar(c1)) {
						char c2 = chars[inIndex++];
						if (isValidChar(c2)) {
							byte v1 = DECODE_TABLE[c1];
							byte v2 = DECODE_TABLE[c2];
							char c3 = chars[inIndex++];
							char c4 = chars[inIndex];
							if (isValidChar(c3) && isValidChar(c4)) {
								byte v3 = DECODE_TABLE[c3];
								byte v4 = DECODE_TABLE[c4];
								decoded[outIndex++] = (byte) (v1 << 2 | v2 >> 4);
								decoded[outIndex++] = (byte) ((0xF & v2) << 4 | v3 >> 2 & 0xF);
								decoded[outIndex] = (byte) (v3 << 6 | v4);
								// Without padding, decoded already holds exactly 3*quadCount
								// bytes.
								return decoded;
							}

							if (isPadding(c3) && isPadding(c4)) {
								// "xx==" carries one byte and its second value's low four bits
								// must be zero, or null is returned: "TQ==" has v1=19 and v2=16,
								// so it yields 19<<2|1=77.
								if ((0xF & v2) == 0) {
									// After the loop quad equals quadCount-1 and outIndex equals
									// 3*quad, the number of bytes already decoded.
									result = new byte[3 * quad + 1];
									System.arraycopy(decoded, 0, result, 0, quad * 3);
									result[outIndex] = (byte) (v1 << 2 | v2 >> 4);
								}
								return result;
							}

							if (!isPadding(c3) && isPadding(c4)) {
								byte v3 = DECODE_TABLE[c3];
								// "xxx=" carries two bytes and requires the low two bits of the
								// third value to be zero.
								if ((v3 & 3) == 0) {
									result = new byte[3 * quad + 2];
									System.arraycopy(decoded, 0, result, 0, quad * 3);
									result[outIndex] = (byte) (v1 << 2 | v2 >> 4);
									result[outIndex + 1] = (byte) ((0xF & v2) << 4 | v3 >> 2 & 0xF);
									return result;
								}
							}
							// Other shapes, such as "xx=x", return null.
							return result;
						}
					}
					return result;
				}
			}
		}

		return result;
	}

	/**
	 * Moves non-whitespace characters to the front of the array in place and returns their count;
	 * entries past the count keep stale characters.
	 */
	private static int removeWhitespace(char[] chars) {
		int count = 0;
		if (chars != null) {
			int length = chars.length;

			for (int i = 0; i < length; ++i) {
				if (!isWhitespace(chars[i])) {
					int next = count + 1;
					chars[count] = chars[i];
					count = next;
				}
			}
		}

		return count;
	}
}
