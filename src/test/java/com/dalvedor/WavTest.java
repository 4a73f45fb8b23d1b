/*
 * Checks SaveAudioFile by filling the recorder's take with two buffers, five samples in all, and
 * reading the written file back as little-endian. A one-second limit keeps every sample, while a
 * two-sample limit cuts the take after the second one.
 */
package com.dalvedor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

public class WavTest extends GameTestBase {
	private ByteBuffer save(float seconds) throws Exception {
		RecordAndPlay recorder = AnimationPlayer.getInstance().recorder;
		recorder.arrayPCMDataToSave.add(new short[] { 1, -2, 3 });
		recorder.arrayPCMDataToSave.add(new short[] { 4, 5 });
		recorder.PCMSize = 5;
		File file = File.createTempFile("take", ".wav");
		recorder.SaveAudioFile(file.getPath(), seconds);
		return ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
	}

	@Test
	public void theSavedTakeIsWrittenAsAWavFileOfAtMostTheGivenSeconds() throws Exception {
		ByteBuffer wav = save(1);
		// One second allows 44100 samples, far more than five, so all are written: a 44-byte
		// header plus 10 data bytes.
		assertEquals(44 + 10, wav.limit());
		byte[] tag = new byte[4];
		wav.get(tag);
		assertEquals("RIFF", new String(tag));
		// The RIFF chunk size is 36 header bytes after it plus the data bytes, here 36 + 10.
		assertEquals(36 + 10, wav.getInt());
		// Offsets 20 and 22 hold the PCM format tag and the channel count, both 1.
		assertEquals(1, wav.getShort(20));
		assertEquals(1, wav.getShort(22));
		assertEquals(44100, wav.getInt(24));
		// The byte rate is 44100 samples a second times 2 bytes per mono 16-bit sample.
		assertEquals(88200, wav.getInt(28));
		assertEquals(16, wav.getShort(34));
		assertEquals(10, wav.getInt(40));
		short[] samples = new short[5];
		wav.position(44);
		wav.asShortBuffer().get(samples);
		assertArrayEquals(new short[] { 1, -2, 3, 4, 5 }, samples);

		// 2/44100 s caps the take at two samples, so only 1 and -2 are kept: 4 data bytes, with
		// the second sample at offset 46.
		wav = save(2f / 44100);
		assertEquals(44 + 4, wav.limit());
		assertEquals(4, wav.getInt(40));
		assertEquals(-2, wav.getShort(46));
	}
}
