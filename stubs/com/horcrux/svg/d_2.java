// Stand-in for react-native-svg's marker interface: a type with no members.
package com.horcrux.svg;

public interface d_2 {
}
