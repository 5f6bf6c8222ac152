/*
 * Maps a type and a flag to one of two fixed ints: any type other than 80 gets -1, and for 80
 * isMale picks which constant is returned.
 */
package app.lunar;

public class ThemeResolver {
    /**
     * @param type 类型，只有80时返回资源id
     * @param isMale 选择两个资源中的哪一个
     * @return 资源id，否则返回-1
     */
    public static int getThemeResId(int type, boolean isMale) {
        int resId;
        if (type != 80) {
            return -1;
        } else {
            if (isMale) {
                resId = 2130772072;
            } else {
                resId = 2130772073;
            }
        }
        return resId;
    }
}
