package unnamed;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonInfo {
    public String id;
    public CharSequence label;
    public IconCompat icon;
    public String shortLabel;
    public boolean isLongLived;
    public boolean isImportant;

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonInfo)) {
            return false;
        }
        PersonInfo personInfo = (PersonInfo) obj;
        // Without ids on both sides, compare the remaining fields instead
        if (this.id == null && personInfo.id == null) {
            return Objects.equals(Objects.toString(this.label), Objects.toString(personInfo.label)) && Objects.equals(this.shortLabel, personInfo.shortLabel) && Boolean.valueOf(this.isLongLived).equals(personInfo.isLongLived) && Boolean.valueOf(this.isImportant).equals(personInfo.isImportant);
        }
        return Objects.equals(this.id, personInfo.id);
    }

    public final int hashCode() {
        String str = this.id;
        // Mirrors equals, using the id's hash when set, else a hash of the same fields, so equal
        // objects share a hash.
        if (str != null) {
            return str.hashCode();
        }
        return Objects.hash(Objects.toString(this.label), this.shortLabel, Boolean.valueOf(this.isLongLived), Boolean.valueOf(this.isImportant));
    }
}
