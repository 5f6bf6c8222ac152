/*
 * Request body holding one posture type, set at construction.
 */
package zone.gardazo.gardazo.entity;

public class SetFigurePostureBody {

    // 姿势类型
    public int figure_type;

    public SetFigurePostureBody(int figure_type) {
        this.figure_type = figure_type;
    }
}
