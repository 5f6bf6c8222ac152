/*
 * Model of ffprobe stream output: a list of streams, each with codec, size, colour, timing and tag
 * fields. The audio and video lookups scan the list in order and return the first stream whose
 * codec_type matches, or null. Two getters convert rather than return raw data: getAvg_frame_rate
 * turns the "num/den" string into a rounded whole-number rate, and getDuration turns seconds into
 * milliseconds. Tags carries only a rotation value.
 */
package zone.gardazo.gardazo.entity;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

public class FFprobeBean {
    private List<Stream> streams;

    @Nullable
    public Stream getAudioStreams() {
        // Precondition: streams must be set, since iterating a null list throws. Each stream also
        // needs a non-null codec_type, because equals is called on it. An empty list returns null.
        for (Stream stream : streams) {
            if (stream.getCodec_type().equals("audio")) {
                // First match wins: with two audio streams, the one earlier in the list is
                // returned.
                return stream;
            }
        }
        return null;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    @Nullable
    public Stream getVideoStreams() {
        // Same scan as getAudioStreams, matching "video" instead, with the same null
        // preconditions.
        for (Stream stream : streams) {
            if (stream.getCodec_type().equals("video")) {
                return stream;
            }
        }
        return null;
    }

    /**
     * Stores the list reference as passed; it is not copied.
     */
    public void setStreams(List<Stream> streams) {
        this.streams = streams;
    }


    public static class Stream {

        /**
         * Kept as the raw ratio string; the getter of the same name parses it.
         */
        private String avg_frame_rate;
        private long bit_rate;
        private String bits_per_raw_sample;
        private String chroma_location;
        private int closed_captions;
        private String codec_long_name;
        private String codec_name;
        private String codec_tag;
        private String codec_tag_string;
        private String codec_type;
        private int coded_height;
        private int coded_width;
        private String color_primaries;
        private String color_range;
        private String color_space;
        private String color_transfer;
        /**
         * Seconds as a double; getDuration exposes it in milliseconds instead.
         */
        private double duration;
        private int duration_ts;
        private int has_b_frames;
        private int height;
        private int index;
        private String is_avc;
        private int level;
        private String nal_length_size;
        /**
         * nb_frames is kept as a string, unlike the int fields nearby, so callers must parse it
         * themselves.
         */
        private String nb_frames;
        private String pix_fmt;
        private String profile;
        private String r_frame_rate;
        private int refs;
        private int sample_rate;
        private int start_pts;
        private String start_time;
        private Tags tags;
        private String time_base;
        private int width;

        /**
         * Splits on '/' and divides. The string needs a slash, or ratio[1] is out of bounds. A
         * numerator or denominator spelled exactly "0" returns Double.MAX_VALUE instead of
         * dividing, so "0/0" never reaches the division.
         */
        public double getAvg_frame_rate() {
            String[] ratio = avg_frame_rate.split("/");
            if (ratio[0].equals("0") || ratio[1].equals("0")) {
                return Double.MAX_VALUE;
            }
            // Example: "30000/1001" gives about 29.97, and "25/2" gives 12.5.
            double fps = Double.parseDouble(ratio[0]) / Double.parseDouble(ratio[1]);
            BigDecimal b = new BigDecimal(fps);
            // Scale 0 with HALF_UP rounds to a whole number: 29.97 becomes 30.0 and 12.5 becomes
            // 13.0.
            return b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        public long getBit_rate() {
            return bit_rate;
        }

        public String getBits_per_raw_sample() {
            return bits_per_raw_sample;
        }

        public String getChroma_location() {
            return chroma_location;
        }

        public int getClosed_captions() {
            return closed_captions;
        }

        public String getCodec_long_name() {
            return codec_long_name;
        }

        public String getCodec_name() {
            return codec_name;
        }

        public String getCodec_tag() {
            return codec_tag;
        }

        public String getCodec_tag_string() {
            return codec_tag_string;
        }

        public String getCodec_type() {
            return codec_type;
        }

        public int getCoded_height() {
            return coded_height;
        }

        public int getCoded_width() {
            return coded_width;
        }

        public String getColor_primaries() {
            return color_primaries;
        }

        public String getColor_range() {
            return color_range;
        }

        public String getColor_space() {
            return color_space;
        }

        public String getColor_transfer() {
            return color_transfer;
        }

        /**
         * Multiplies seconds by 1000 and truncates toward zero: 12.3456 s becomes 12345 ms.
         */
        public long getDuration() {
            return (long) (duration * 1000);
        }

        public int getDuration_ts() {
            return duration_ts;
        }

        public int getHas_b_frames() {
            return has_b_frames;
        }

        public int getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public String getIs_avc() {
            return is_avc;
        }

        public int getLevel() {
            return level;
        }

        public String getNal_length_size() {
            return nal_length_size;
        }

        public String getNb_frames() {
            return nb_frames;
        }

        public String getPix_fmt() {
            return pix_fmt;
        }

        public String getProfile() {
            return profile;
        }

        public String getR_frame_rate() {
            return r_frame_rate;
        }

        public int getRefs() {
            return refs;
        }

        public int getSample_rate() {
            return sample_rate;
        }

        public int getStart_pts() {
            return start_pts;
        }

        public String getStart_time() {
            return start_time;
        }

        public Tags getTags() {
            return tags;
        }

        public String getTime_base() {
            return time_base;
        }

        public int getWidth() {
            return width;
        }

        /**
         * r_frame_rate has the only setter in Stream, so it is the one stream field callers can
         * overwrite after filling.
         */
        public void setR_frame_rate(String r_frame_rate) {
            this.r_frame_rate = r_frame_rate;
        }

    }

    /**
     * Holds only rotate, which defaults to 0 if never assigned.
     */
    public static class Tags {
        private int rotate;

        public int getRotate() {
            return rotate;
        }
    }
}
