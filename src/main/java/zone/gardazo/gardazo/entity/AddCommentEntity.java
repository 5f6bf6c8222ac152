package zone.gardazo.gardazo.entity;

/**
 * Reply of addDiaryComment. Callers read only the envelope's code and message.
 */
public class AddCommentEntity {
}
