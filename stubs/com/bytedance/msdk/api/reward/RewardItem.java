// Stand-in for the ad mediation SDK (not served): the reward granted by a watched video; the
// callers read nothing from it.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
