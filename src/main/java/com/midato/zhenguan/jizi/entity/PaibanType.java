/*
 * Four text layout modes, each with a string code, which can be built from that code or from two
 * integer flags.
 */
package com.midato.zhenguan.jizi.entity;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.tuple.Pair;

@AllArgsConstructor
public enum PaibanType {
    HP_LTR("hp-ltr"),
    HP_RTL("hp-rtl"),
    SP_LTR("sp-ltr"),
    SP_RTL("sp-rtl");

    @Getter
    private final String value;

    /**
     * Matches the code exactly and throws IllegalArgumentException for an unknown string; a null
     * value fails at intern.
     */
    public static PaibanType from(String value) {
        return Arrays.stream(PaibanType.values())
                .filter(e -> e.getValue().equals(value.intern()))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid PaibanType value: " + value));
    }

    public static PaibanType from(int direction, int orientation) {
        // Direction 0 gives left-to-right and 1 gives right-to-left. Orientation 0 gives
        // horizontal and any other value gives vertical, so from(1, 5) returns SP_RTL. Any other
        // direction throws.
        if (direction == 0) {
            if (orientation == 0) {
                return PaibanType.HP_LTR;
            } else {
                return PaibanType.SP_LTR;
            }
        } else if (direction == 1) {
            if (orientation == 0) {
                return PaibanType.HP_RTL;
            } else {
                return PaibanType.SP_RTL;
            }
        }
        throw new IllegalArgumentException("Invalid direction or orientation");
    }

    public Pair<Integer, Integer> paibanTypeToInt() {
        // The left element marks vertical (1) and the right marks right-to-left (1), so SP_LTR
        // gives (1, 0).
        switch (this) {
            case HP_LTR:
                return Pair.of(0, 0);
            case HP_RTL:
                return Pair.of(0, 1);
            case SP_LTR:
                return Pair.of(1, 0);
            case SP_RTL:
                return Pair.of(1, 1);
            default:
                throw new IllegalArgumentException("Invalid PaibanType");
        }
    }
}
