/*
 * Plain holder for a message with its width, padding, a Rect, and bWdith and bHeight values.
 */
package zone.gardazo.gardazo.entity;

import android.graphics.Rect;

public class RemindEntity {

    public int width;

    public String msg;

    public int padding;

    public Rect rect;

    public int bWdith;
    public int bHeight;
}
