/*
 * Immutable event that carries one PrayTimeEntity, possibly null. Equality and hash code depend
 * only on that entity, so two events for equal entities count as the same event.
 */
package com.my.ie.muslim.solat.praytime;

import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PraySoundEvent {

    private final PrayTimeEntity entity;


    public final PrayTimeEntity getEntity() {
        return this.entity;
    }

    public PraySoundEvent(PrayTimeEntity entity) {
        super();
        this.entity = entity;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PraySoundEvent) {
                PraySoundEvent event = (PraySoundEvent) other;
                // Intrinsics.areEqual handles null, so two events that both hold null are equal.
                if (Intrinsics.areEqual(this.entity, event.entity)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PrayTimeEntity value = this.entity;
        // A null entity hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PraySoundEvent(value=" + this.entity + ")";
    }
}
