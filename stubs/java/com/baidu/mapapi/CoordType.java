/* Stand-in for the Baidu Map SDK's CoordType (not served here): the coordinate system names callers pick. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
