/*
 * Holds a single content string, set only through the constructor.
 */
package zone.gardazo.gardazo.entity;

public class LogEntity {
    private String content;

    public LogEntity(String content) {
        this.content = content;
    }
}
