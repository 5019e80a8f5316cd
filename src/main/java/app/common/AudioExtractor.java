/*
 * Copies the first audio track of a media file into a new MPEG-4 file, sample by sample and
 * without decoding, and returns false when the input has no audio track. The extractor and muxer
 * are set up first, samples are copied until the extractor runs out, and then both are released.
 */
package app.common;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioExtractor {
    public static boolean extractAudio(String inputFile, String outputFile) throws IOException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(inputFile);
        int audioTrackIndex = -1;
        int totalTrackCount = mediaExtractor.getTrackCount();
        MediaMuxer mediaMuxer=null;
        for (int i = 0; i < totalTrackCount; i++) {
            MediaFormat format = mediaExtractor.getTrackFormat(i);
            // Only the first track whose MIME type begins with "audio/" is used; the break ends
            // the search, so later audio tracks are ignored.
            if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                mediaExtractor.selectTrack(i);
                mediaMuxer = new MediaMuxer(outputFile,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                audioTrackIndex = mediaMuxer.addTrack(format);
                // The muxer must be started after its track is added and before any sample is
                // written.
                mediaMuxer.start();
                break;
            }
        }
        // No audio track means no muxer was made, so no output file is written.
        if (mediaMuxer == null) {
            mediaExtractor.release();
            return false;
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.presentationTimeUs = 0;
        ByteBuffer buffer = ByteBuffer.allocate(500 * 1024);
        int sampleSize = 0;
        // readSampleData returns a negative count once the track is exhausted, which ends the
        // loop; one buffer is reused for every sample.
        while ((sampleSize = mediaExtractor.readSampleData(buffer, 0)) > 0) {
            bufferInfo.offset = 0;
            bufferInfo.size = sampleSize;
            bufferInfo.flags = mediaExtractor.getSampleFlags();
            bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
            mediaMuxer.writeSampleData(audioTrackIndex, buffer, bufferInfo);
            mediaExtractor.advance();
        }
        mediaExtractor.release();
        mediaMuxer.stop();
        mediaMuxer.release();
        return true;
    }
}
