/*
 * Builds a request for upload locations: a type string, an array of file hashes and an Option with
 * content type, object name and a CallbackVar of custom variables. Each part is filled through
 * setters; no constructor sets anything.
 */
package zone.gardazo.gardazo.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 获取上传地址的请求体
 */
public class PostFileConfigBody {

    private String type;
    private Option option;
    /**
     * Public and also reachable through its getter and setter; the array is stored by reference,
     * so later changes to it show through.
     */
    public String[] file_hash;

    public String[] getFile_hash() {
        return file_hash;
    }

    public Option getOption() {
        return option;
    }

    public String getType() {
        return type;
    }

    public void setFile_hash(String[] file_hash) {
        this.file_hash = file_hash;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 额外传递的数据
     */
    public static class Option {

        private CallbackVar callback_var;
        private String content_type;
        private String object_name;

        public CallbackVar getCallback_var() {
            return callback_var;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getObject_name() {
            return object_name;
        }

        public void setCallback_var(CallbackVar callback_var) {
            this.callback_var = callback_var;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public void setObject_name(String object_name) {
            this.object_name = object_name;
        }
    }
    /**
     * 需要获取的自定义变量
     */
    public static class CallbackVar {

        /**
         * Maps the field to a JSON key containing a colon, which is not a legal Java identifier.
         */
        @SerializedName("x:second")
        private String second;

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }
}
