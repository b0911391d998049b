/*
 * Builds one shared static instance at class load from a fixed number, M0_2.M and false.
 */
package app.clip.ui;

import com.torsano.cliprefactoring.presentation.clip.components.M0_2;

public abstract class ClipComposables {
   public static final androidx.compose.runtime.internal.b_2 composableLambda;

   static {
      composableLambda = new androidx.compose.runtime.internal.b_2(-1184371568, M0_2.M, false);
   }
}
