/*
 * Immutable record of one ad placement: source, numeric type, type name and placement id. The
 * constructor throws on a null string. equals, hashCode and toString all use the four fields, so
 * two placements built from equal values compare equal and hash alike.
 */
package ad.mediation.base;

import kotlin.jvm.internal.Intrinsics;

public final class Placement {
    private final String source;
    private final int type;
    private final String typeName;
    private final String placementId;

    public Placement(String source, int type, String typeName, String placementId) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(typeName, "typeName");
        Intrinsics.checkParameterIsNotNull(placementId, "placementId");
        this.source = source;
        this.type = type;
        this.typeName = typeName;
        this.placementId = placementId;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    /**
     * The same object returns true at once; otherwise only another Placement with all four fields
     * equal matches.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Placement) {
                Placement other = (Placement) obj;
                if (Intrinsics.areEqual(this.source, other.source) && this.type == other.type && Intrinsics.areEqual(this.typeName, other.typeName) && Intrinsics.areEqual(this.placementId, other.placementId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.source;
        // Folds the fields with multiplier 31, so type enters the result as type × 961; two
        // placements that differ only by 1 in type differ in hash by 961.
        int i = (((((str != null ? str.hashCode() : 0) * 31) + this.type) * 31) + (this.typeName != null ? this.typeName.hashCode() : 0)) * 31;
        String str2 = this.placementId;
        return i + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "Placement(source=" + this.source + ", type=" + this.type + ", typeName=" + this.typeName + ", placementId=" + this.placementId + ")";
    }
}
