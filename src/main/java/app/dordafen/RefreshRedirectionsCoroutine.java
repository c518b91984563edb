package app.dordafen;

import androidx.navigation.fragment.NavHostFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;

import kotlin.coroutines.Continuation;

import l7.e0_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Coroutine for NDCAddEditRedirectionFragment
@DebugMetadata(c = "com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment$onCreateView$4$1", f = "NDCAddEditRedirectionFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshRedirectionsCoroutine extends SuspendLambda implements Function2 {

  public final NDCAddEditRedirectionFragment fragment;

  public RefreshRedirectionsCoroutine(NDCAddEditRedirectionFragment f, Continuation continuation) {
    super(continuation);
    this.fragment = f;
  }


  // b and j both create a fresh copy bound to the same fragment, and no other state carries over.
  @Override
  public final Continuation<hd.p_2> b(final Object value, Continuation<?> $completion) {
    return (Continuation<hd.p_2>) (Continuation) (new RefreshRedirectionsCoroutine(this.fragment, (Continuation) $completion));
  }

  @Override
  public final Object j(Object scope, Object continuation) {
    return new RefreshRedirectionsCoroutine(this.fragment, (Continuation) continuation).o(Unit.INSTANCE);
  }

  // Navigates back, then writes false to closeFragment, which the close observer ignores.
  @Override
  public final Object o(Object $result) {
    e0_2.K($result);
    NDCAddEditRedirectionFragment f = this.fragment;
    NavHostFragment.findNavController(f).navigateUp();
    NDCAddEditRedirectionFragment f2 = this.fragment;
    f2.getViewModel().closeFragment.l(Boolean.FALSE);
    return Unit.INSTANCE;
  }

}
