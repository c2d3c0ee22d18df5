/*
 * A bound zero-argument callable that finishes its activity when invoked; the name and JVM
 * signature given to the base identify the target.
 */
package com.norvebex.littlecabrider.creditinfo.views

/**
 * Function reference to CreditInfoLandingActivity.finish()
 */
class FinishRef2_3(
    receiver: CreditInfoLandingActivity
    ) : kotlin.jvm.internal.FunctionReferenceImpl(
    0,
    receiver,
    CreditInfoLandingActivity::class.java,
    "finish",
    "finish()V",
    0
), kotlin.jvm.functions.Function0<Any?>{
    override fun invoke() = (this.receiver as CreditInfoLandingActivity).finish()
}
