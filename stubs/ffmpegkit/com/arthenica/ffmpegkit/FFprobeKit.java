// Stand-in for FFmpegKit's FFprobeKit (retired, native): "-show_streams" of a media file as ffprobe's JSON, read with
// Android's MediaExtractor and MediaMetadataRetriever.
package com.arthenica.ffmpegkit;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FFprobeKit {

    /** The arguments end with the file; the output is {"streams": [...]} with ffprobe's field names. */
    public static Session executeWithArguments(String[] arguments) {
        String path = arguments[arguments.length - 1];
        MediaExtractor extractor = new MediaExtractor();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            extractor.setDataSource(path);
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            List<Map<String, Object>> streams = new ArrayList<>();
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                Map<String, Object> stream = new LinkedHashMap<>();
                stream.put("index", i);
                stream.put("codec_type", mime == null ? "unknown" : mime.substring(0, mime.indexOf('/')));
                stream.put("codec_name", codecName(mime));
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // ffprobe writes duration, bit_rate, sample_rate and the rotate tag as JSON
                    // strings such as "10.000000"; here they are JSON numbers.
                    stream.put("duration", format.getLong(MediaFormat.KEY_DURATION) / 1e6);
                }
                if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    stream.put("bit_rate", format.getInteger(MediaFormat.KEY_BIT_RATE));
                }
                if (format.containsKey(MediaFormat.KEY_WIDTH)) {
                    stream.put("width", format.getInteger(MediaFormat.KEY_WIDTH));
                    stream.put("height", format.getInteger(MediaFormat.KEY_HEIGHT));
                    int fps = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 0;
                    // The rate is a whole number over 1, while ffprobe gives the exact fraction,
                    // such as 30000/1001.
                    stream.put("avg_frame_rate", fps + "/1");
                    stream.put("r_frame_rate", fps + "/1");
                    // Falls back to the whole file's bitrate from the retriever, which ffprobe
                    // lists under format rather than on a stream.
                    if (!stream.containsKey("bit_rate") && bitrate != null) {
                        stream.put("bit_rate", Long.parseLong(bitrate));
                    }
                    if (rotation != null) {
                        stream.put("tags", Collections.singletonMap("rotate", Integer.parseInt(rotation)));
                    }
                }
                if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                    stream.put("sample_rate", format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                }
                streams.add(stream);
            }
            return new Session(arguments, 0, new Gson().toJson(Collections.singletonMap("streams", streams)));
        } catch (Exception e) {
            return new Session(arguments, 1, String.valueOf(e));
        } finally {
            extractor.release();
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    /** ffmpeg's codec names for the common MIME types, else the MIME subtype. */
    private static String codecName(String mime) {
        if (mime == null) {
            return "unknown";
        }
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                return "h264";
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                return "hevc";
            case MediaFormat.MIMETYPE_AUDIO_AAC:
                return "aac";
            case MediaFormat.MIMETYPE_AUDIO_MPEG:
                return "mp3";
            default:
                return mime.substring(mime.indexOf('/') + 1);
        }
    }
}
