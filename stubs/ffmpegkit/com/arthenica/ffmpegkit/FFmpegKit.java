// Stand-in for FFmpegKit (retired, native): runs what Android's own media classes can do — one frame as an image
// ("-ss <s> ... -frames:v 1 out") and stream copies ("-c:v copy [-c:a copy]"); re-encoding is not available here.
package com.arthenica.ffmpegkit;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

public class FFmpegKit {

    public static Session executeWithArguments(String[] arguments) {
        List<String> args = Arrays.asList(arguments);
        String input = args.get(args.indexOf("-i") + 1);
        String output = args.get(args.size() - 1);
        try {
            if (args.contains("-frames:v")) {
                int at = args.indexOf("-ss");
                long micros = at < 0 ? 0 : (long) (Double.parseDouble(args.get(at + 1)) * 1_000_000);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(input);
                    Bitmap frame = retriever.getFrameAtTime(micros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        return new Session(arguments, 1, "no frame at " + micros + " us in " + input);
                    }
                    try (OutputStream out = new FileOutputStream(output)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                } finally {
                    retriever.release();
                }
                return new Session(arguments, 0, "");
            }
            for (int i = 0; i < args.size() - 1; i++) {
                if (args.get(i).startsWith("-c:") && !args.get(i + 1).equals("copy")) {
                    return new Session(arguments, 1, "re-encoding (" + args.get(i) + " " + args.get(i + 1) + ") is not available");
                }
            }
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new Session(arguments, 0, "");
        } catch (Exception e) {
            return new Session(arguments, 1, String.valueOf(e));
        }
    }

    /** Commands run to the end within executeWithArguments, so there is none left to cancel. */
    public static void cancel() {
    }
}
