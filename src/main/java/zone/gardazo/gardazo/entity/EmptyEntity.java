/*
 * Empty final type with no members, so it carries no data and cannot be subclassed.
 */
package zone.gardazo.gardazo.entity;

public final class EmptyEntity {
}
