/*
 * Closes the redirection editor from a coroutine: when run, it navigates up from the fragment and
 * then sets the view model's closeFragment flag to false. With the flag reset, an observer that
 * launches this coroutine only on true does nothing when it next sees the value.
 */
package app.dordafen;

import androidx.navigation.fragment.NavHostFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Coroutine for NDCAddEditRedirectionFragment
@DebugMetadata(c = "com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment$onCreateView$4$1", f = "NDCAddEditRedirectionFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshRedirectionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final NDCAddEditRedirectionFragment fragment;

  public RefreshRedirectionsCoroutine(NDCAddEditRedirectionFragment f, Continuation continuation) {
    // Arity 2 matches Function2, whose arguments are the scope and the continuation.
    super(2, (Continuation) continuation);
    this.fragment = f;
  }


  // create and invoke both create a fresh copy bound to the same fragment, and no other state carries over.
  @Override
  public final Continuation<Unit> create(final Object value, Continuation<?> $completion) {
    return (Continuation<Unit>) (Continuation) (new RefreshRedirectionsCoroutine(this.fragment, (Continuation) $completion));
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return new RefreshRedirectionsCoroutine(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows if the coroutine was resumed with a failure, so nothing is navigated in that case.
    ResultKt.throwOnFailure($result);
    NDCAddEditRedirectionFragment f = this.fragment;
    // Navigating up pops the editor before the flag is reset.
    NavHostFragment.findNavController(f).navigateUp();
    NDCAddEditRedirectionFragment f2 = this.fragment;
    f2.getViewModel().closeFragment.l(Boolean.FALSE);
    return Unit.INSTANCE;
  }

}
