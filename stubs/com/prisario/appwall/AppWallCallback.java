// Stand-in for the maker's app wall (cross-promotion, an ad service): what the wall reports.
package com.prisario.appwall;

public class AppWallCallback {
}
