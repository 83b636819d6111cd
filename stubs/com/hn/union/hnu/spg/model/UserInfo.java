/* Stand-in for the HN union SDK's signed-in user (the SDK can't be had here; see README). */
package com.hn.union.hnu.spg.model;

public class UserInfo {
}
