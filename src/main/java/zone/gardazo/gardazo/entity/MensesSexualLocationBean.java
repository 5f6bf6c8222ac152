package zone.gardazo.gardazo.entity;

import java.io.Serializable;

/**
 * Where a sexual-record entry happened, as the menses records carry it. Nothing reads its fields yet.
 */
public class MensesSexualLocationBean implements Serializable {
}
