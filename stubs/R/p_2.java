// Library-name bridge: R.p_2 (the minified Composer, ComposerImpl in the optimised build) hands on to androidx.compose.runtime.Composer.
package R;

import androidx.compose.runtime.Composer;

/**
 * The composer as the decompiled code sees it: a view of the real {@link Composer} with the
 * minified member names and the invented ones of runtime.Composer and runtime.UiComposer.
 *
 * <p>A class, not a typealias, because Java code casts the composer it is handed to this type
 * and calls members on it. Java because Kotlin may not implement Composer (sealed in its
 * metadata). Every path by which Compose hands a composer to decompiled code (composable lambdas
 * made through Z.a_2 and Z.f_2, restarters set on {@link n0_2}) wraps it with {@link #of}, and
 * every Composer method passes straight to the real one, so Compose itself only ever sees its
 * own composer doing the work.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class p_2 implements runtime.UiComposer {
    public final Composer real;

    /**
     * inserting and compoundKeyHash, which decompiled Kotlin reads as the fields O and P (Java
     * code's O() is skipToGroupEnd). Every call through this view refreshes them, so a read right
     * after the decompiled code's own calls sees the composer's current values.
     */
    public boolean O;
    // O and P are copies taken at construction and after each call made through this view; calls
    // Compose makes on the real composer directly do not refresh them, so they can lag until the
    // next call here, while the library's inserting and compoundKeyHash are read live.
    public int P;

    private p_2(Composer real) {
        this.real = real;
        sync();
    }

    private void sync() {
        O = real.getInserting();
        P = real.getCompoundKeyHash();
    }

    /** The decompiled view of a composer; a view is never wrapped twice. */
    public static p_2 of(Composer composer) {
        // A composer that is not already a view gets a new wrapper on every call, so one composer
        // can have several views at once; equals and hashCode below make those views compare and
        // hash as one.
        return composer instanceof p_2 ? (p_2) composer : new p_2(composer);
    }

    /** startRestartGroup; the real call returns the same composer, so this view is kept. */
    public p_2 V(int key) {
        real.startRestartGroup(key);
        p_2 result = this;
        sync();
        return result;
    }

    /** endRestartGroup: null when nothing read state, else a scope whose field d is the restarter. */
    public n0_2 t() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        // Unlike the library's endRestartGroup, a non-null scope comes back wrapped, and the
        // wrapper registers its update block with the real scope at once; if d is still null when
        // Compose restarts the group, that block does nothing.
        n0_2 result = scope == null ? null : new n0_2(scope);
        sync();
        return result;
    }

    /** skipping */
    public boolean B() {
        boolean result = real.getSkipping();
        sync();
        return result;
    }

    /** skipToGroupEnd; the field-like read of inserting is the Kotlin extension O. */
    public void O() {
        real.skipToGroupEnd();
        sync();
    }

    /** startDefaults */
    public void Q() {
        real.startDefaults();
        sync();
    }

    /** defaultsInvalid */
    public boolean z() {
        boolean result = real.getDefaultsInvalid();
        sync();
        return result;
    }

    /** endDefaults */
    public void q() {
        real.endDefaults();
        sync();
    }

    /** startReplaceGroup */
    public void T(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    /** The optimised build's one private end(isNode): true ends a node, false a (replace) group. */
    public void p(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    /** startReusableNode */
    public void X() {
        real.startReusableNode();
        sync();
    }

    /** createNode */
    public void l(kotlin.jvm.functions.Function0 factory) {
        real.createNode(factory);
        sync();
    }

    /** useNode */
    public void g0() {
        real.useNode();
        sync();
    }

    /** rememberedValue */
    public Object K() {
        Object result = real.rememberedValue();
        sync();
        return result;
    }

    /** updateRememberedValue */
    public void d0(Object value) {
        real.updateRememberedValue(value);
        sync();
    }

    /** changedInstance */
    public boolean h(Object value) {
        boolean result = real.changedInstance(value);
        sync();
        return result;
    }

    /** changed(Object) */
    public boolean f(Object value) {
        boolean result = real.changed(value);
        sync();
        return result;
    }

    /** changed(boolean) */
    public boolean g(boolean value) {
        boolean result = real.changed(value);
        sync();
        return result;
    }

    /** changed(int) */
    public boolean d(int value) {
        boolean result = real.changed(value);
        sync();
        return result;
    }

    /** consume */
    public Object k(androidx.compose.runtime.CompositionLocal local) {
        Object result = real.consume(local);
        sync();
        return result;
    }

    /** currentCompositionLocalMap */
    public androidx.compose.runtime.CompositionLocalMap m() {
        androidx.compose.runtime.CompositionLocalMap result = real.getCurrentCompositionLocalMap();
        sync();
        return result;
    }

    // The invented names of runtime.Composer.
    @Override
    public boolean canSkip() {
        boolean result = real.getSkipping();
        sync();
        return result;
    }

    @Override
    public boolean isSkipping() {
        boolean result = real.getSkipping();
        sync();
        return result;
    }

    @Override
    public void startGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    @Override
    public void endGroup(boolean isNode) {
        p(isNode);
        sync();
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes by the wrapped composer, not by the view, so two separate wrappers of one
        // composer count as equal.
        return other instanceof p_2 && ((p_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    // Composer, passed on unchanged.
    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        androidx.compose.runtime.Applier<?> result = real.getApplier();
        sync();
        return result;
    }

    @Override
    public boolean getInserting() {
        boolean result = real.getInserting();
        sync();
        return result;
    }

    @Override
    public boolean getSkipping() {
        boolean result = real.getSkipping();
        sync();
        return result;
    }

    @Override
    public boolean getDefaultsInvalid() {
        boolean result = real.getDefaultsInvalid();
        sync();
        return result;
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        androidx.compose.runtime.RecomposeScope result = real.getRecomposeScope();
        sync();
        return result;
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        java.lang.Object result = real.getRecomposeScopeIdentity();
        sync();
        return result;
    }

    @Override
    public int getCompoundKeyHash() {
        int result = real.getCompoundKeyHash();
        sync();
        return result;
    }

    @Override
    public void startReplaceableGroup(int a0) {
        real.startReplaceableGroup(a0);
        sync();
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
        sync();
    }

    @Override
    public void startReplaceGroup(int a0) {
        real.startReplaceGroup(a0);
        sync();
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
        sync();
    }

    @Override
    public void startMovableGroup(int a0, java.lang.Object a1) {
        real.startMovableGroup(a0, a1);
        sync();
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
        sync();
    }

    @Override
    public void startDefaults() {
        real.startDefaults();
        sync();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
        sync();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int a0) {
        // Hands back the real composer that the call returns, not this view, so Java code that
        // casts the result to p_2 must go through V instead.
        androidx.compose.runtime.Composer result = real.startRestartGroup(a0);
        sync();
        return result;
    }

    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope result = real.endRestartGroup();
        sync();
        return result;
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) {
        real.insertMovableContent(a0, a1);
        sync();
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) {
        real.insertMovableContentReferences(a0);
        sync();
    }

    @Override
    public void sourceInformation(java.lang.String a0) {
        real.sourceInformation(a0);
        sync();
    }

    @Override
    public void sourceInformationMarkerStart(int a0, java.lang.String a1) {
        real.sourceInformationMarkerStart(a0, a1);
        sync();
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
        sync();
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        real.deactivateToEndGroup(a0);
        sync();
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
        sync();
    }

    @Override
    public void startNode() {
        real.startNode();
        sync();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) {
        real.createNode(a0);
        sync();
    }

    @Override
    public void useNode() {
        real.useNode();
        sync();
    }

    @Override
    public void endNode() {
        real.endNode();
        sync();
    }

    @Override
    public void startReusableGroup(int a0, java.lang.Object a1) {
        real.startReusableGroup(a0, a1);
        sync();
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
        sync();
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
        sync();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
        sync();
    }

    @Override
    public int getCurrentMarker() {
        int result = real.getCurrentMarker();
        sync();
        return result;
    }

    @Override
    public void endToMarker(int a0) {
        real.endToMarker(a0);
        sync();
    }

    @Override
    public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) {
        real.apply(a0, a1);
        sync();
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) {
        java.lang.Object result = real.joinKey(a0, a1);
        sync();
        return result;
    }

    @Override
    public java.lang.Object rememberedValue() {
        java.lang.Object result = real.rememberedValue();
        sync();
        return result;
    }

    @Override
    public void updateRememberedValue(java.lang.Object a0) {
        real.updateRememberedValue(a0);
        sync();
    }

    @Override
    public boolean changed(java.lang.Object a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(boolean a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(char a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(byte a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(short a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(int a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(float a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(long a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changed(double a0) {
        boolean result = real.changed(a0);
        sync();
        return result;
    }

    @Override
    public boolean changedInstance(java.lang.Object a0) {
        boolean result = real.changedInstance(a0);
        sync();
        return result;
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope a0) {
        real.recordUsed(a0);
        sync();
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        real.recordSideEffect(a0);
        sync();
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        androidx.compose.runtime.CompositionLocalMap result = real.getCurrentCompositionLocalMap();
        sync();
        return result;
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) {
        T result = real.consume(a0);
        sync();
        return result;
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) {
        real.startProviders(a0);
        sync();
    }

    @Override
    public void endProviders() {
        real.endProviders();
        sync();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) {
        real.startProvider(a0);
        sync();
    }

    @Override
    public void endProvider() {
        real.endProvider();
        sync();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        androidx.compose.runtime.tooling.CompositionData result = real.getCompositionData();
        sync();
        return result;
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
        sync();
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        androidx.compose.runtime.CompositionContext result = real.buildContext();
        sync();
        return result;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        kotlin.coroutines.CoroutineContext result = real.getApplyCoroutineContext();
        sync();
        return result;
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        androidx.compose.runtime.ControlledComposition result = real.getComposition();
        sync();
        return result;
    }

    // Every member in this block passes its call to the real composer and then refreshes O and P,
    // so only those two fields differ from reading the real composer directly.
    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
        sync();
    }
}
