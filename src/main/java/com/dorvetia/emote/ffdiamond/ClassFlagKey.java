/*
 * Value key pairing a Class with a boolean; two keys are equal, and hash alike, only when both the
 * type and the flag match.
 */
package com.dorvetia.emote.ffdiamond;

public class ClassFlagKey {
    public final Class<?> type;
    public final boolean flag;
    public ClassFlagKey(Class<?> type, boolean flag, ConstructorToken token) {
        this.type = type;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClassFlagKey) {
            ClassFlagKey other = (ClassFlagKey) obj;
            return other.type.equals(this.type) && other.flag == this.flag;

        }
        return false;
    }

    @Override
     public int hashCode() {
        // XORs the type hash with a fixed constant and multiplies by it, then XORs in the flag's
        // Boolean hash (1231 for true, 1237 for false).
        return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.flag).hashCode();
    }
}
