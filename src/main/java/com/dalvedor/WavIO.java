package com.dalvedor;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes saved takes as 16-bit mono 44100 Hz WAV files.
 */
public class WavIO {
	public WavIO(String path) {
	}

	/**
	 * Writes the buffers (short arrays) holding byteCount bytes of samples, at most seconds of
	 * them: a RIFF header, then the samples little-endian.
	 */
	public void save(String filePath, ArrayList buffers, int byteCount, float seconds) {
		// Clamped to both the bytes held and the time asked: 10 bytes and 1 s give min(5, 44100) =
		// 5 samples.
		int samples = Math.min(byteCount / 2, (int) (seconds * RecordAndPlay.frequency));
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(filePath));
			out.writeBytes("RIFF");
			// The RIFF size is the 36 header bytes after this field plus the data: 36 + 10 = 46
			// for 5 samples.
			writeInt(out, 36 + samples * 2);
			out.writeBytes("WAVEfmt ");
			writeInt(out, 16);
			writeShort(out, 1);
			writeShort(out, 1);
			writeInt(out, RecordAndPlay.frequency);
			// Byte rate for mono 16-bit: 44100 × 2 = 88200.
			writeInt(out, RecordAndPlay.frequency * 2);
			writeShort(out, 2);
			writeShort(out, 16);
			out.writeBytes("data");
			writeInt(out, samples * 2);
			// Stops once samples reaches zero, so no more data is written than the header
			// declares.
			for (int i = 0; i < buffers.size() && samples > 0; i++) {
				short[] buffer = (short[]) buffers.get(i);
				for (int j = 0; j < buffer.length && samples > 0; j++, samples--) {
					writeShort(out, buffer[j]);
				}
			}
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void writeInt(DataOutputStream out, int v) throws IOException {
		// DataOutputStream writes big-endian and WAV fields are little-endian, hence the reversal.
		out.writeInt(Integer.reverseBytes(v));
	}

	private static void writeShort(DataOutputStream out, int v) throws IOException {
		out.writeShort(Short.reverseBytes((short) v));
	}
}
