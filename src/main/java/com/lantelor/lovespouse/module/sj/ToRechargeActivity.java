package com.lantelor.lovespouse.module.sj;

import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;

/**
 * The recharge page as the world, chat and interaction screens open it: the coin recharge of
 * {@link RechargeGoldActivity}, which reads the source extra that they put in.
 */
public class ToRechargeActivity extends RechargeGoldActivity {
}
