/*
 * Implements a two-argument callback that picks an action by an opcode fixed at construction,
 * casting a single captured value to the type each branch needs. Several branches drive
 * composition: they render captured content with a composer, fold modifier elements, and collect
 * snapshot changes so that invalidated scopes or waiting continuations are notified. The snapshot
 * branches take a lock on the captured object before touching shared sets, then resume or schedule
 * work only after releasing it. Most branches return the shared unit result; branch 4 returns a
 * combined modifier and branch 6 returns a Boolean.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

/**
 * Two-argument callback whose behaviour is chosen by [opcode]; [capture] holds the value
 * the selected action works on.
 */
class SwitchLambda2 : BaseLambda, BinaryFunction {
    /**
     * Selects the branch: 0 through 9 each have their own branch, and any other value runs the
     * final pending-tracking branch.
     */
    @JvmField
    val opcode: Int

    @JvmField
    val capture: Any?

    // The leading argument is accepted but not used.
    constructor(ignored: Int, opcode: Int, capture: Any?) : super(2) {
        this.opcode = opcode
        this.capture = capture
    }

    /**
     * The argument order differs from the three-argument form: here capture comes first.
     */
    constructor(capture: Any?, opcode: Int) : super(2) {
        this.opcode = opcode
        this.capture = capture
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.opcode) {
            0 -> {
                val composer = first as ComposerHost
                // Tests bits 0, 1 and 3 of the flags (mask 11); when they equal 2 and the composer
                // is skipping, the group is skipped. For example, flags 2 while skipping skip, but
                // flags 3 always render.
                if (((second as Number).toInt() and 11) != 2 || !(composer as DefaultComposerHost).isSkipping()) {
                    (this.capture as ContentWrapper).content(composer, 8)
                } else {
                    (composer as DefaultComposerHost).skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }
            1 -> {
                val num = second as Int?
                val task = SwitchRunnable(5, num, this.capture as List<*>?)
                try {
                    com.facebook.x.d().execute(task)
                } catch (e: Exception) {
                }
                return UnitResult.INSTANCE
            }
            2 -> {
                val composer = first as ComposerHost
                ModifierContent.render(this.capture as ModifierChain, composer, 1)
                return UnitResult.INSTANCE
            }
            3 -> {
                val composer = first as ComposerHost
                (this.capture as ComposeView).a(composer, 9)
                return UnitResult.INSTANCE
            }
            4 -> {
                val modifier = first as ModifierChain
                var element: ModifierChain = second as ModifierElement
                val composer = this.capture as ComposerHost
                // Composed elements are expanded by calling their factory with the empty modifier,
                // the composer and 0 and then materialized; plain elements are chained as they
                // are.
                if (element is ComposedModifierElement) {
                    val factory = element.factory
                    // Verifies that the factory accepts three arguments before the cast below
                    // invokes it.
                    FunctionTypeChecks.checkArity(3, factory)
                    element = ModifierMaterializer.materialize(
                        composer,
                        (factory as TernaryFunction).invoke(EmptyModifier.INSTANCE, composer, 0) as ModifierChain
                    )
                }
                // Works as a fold step: the modifier accumulated so far is chained with the
                // resolved element.
                return modifier.then(element)
            }
            5 -> {
                val composer = first as ComposerHost
                (this.capture as ContentHolder).content(composer, 9)
                return UnitResult.INSTANCE
            }
            6 -> {
                val element = first as ModifierElement
                val enabled = second as Boolean
                // Yields true when enabled, or when a tracked element has no matching pair in the
                // captured vector; an untracked element with enabled false yields false.
                var result = false
                if (!enabled) {
                    if (element is TrackedElement) {
                        var match: ValuePair? = null
                        val entries = this.capture as ObjectVector?
                        if (entries != null) {
                            val size = entries.size
                            if (size > 0) {
                                val items = entries.items
                                var index = 0
                                // Linear search that stops at the first pair whose second value
                                // equals the element; a null or empty vector means no match.
                                do {
                                    val entry = items[index]
                                    if (element == (entry as ValuePair).second) {
                                        match = entry
                                        break
                                    }
                                } while (++index < size)
                            }
                        }
                        if (match == null) {
                            result = true
                        }
                    }
                } else {
                    result = true
                }
                return result
            }
            7 -> {
                val changed = first as Set<Any?>
                val scheduler = this.capture as RecompositionScheduler
                var continuation: Any? = null
                synchronized(scheduler.stateLock) {
                    // Changes are queued only when the state is at least Idle; otherwise the set
                    // is not recorded and nothing is resumed.
                    if ((scheduler.state.value as SchedulerState) >= SchedulerState.Idle) {
                        scheduler.snapshotChanges.add(changed)
                        // The awaiting continuation is taken under the lock but resumed after the
                        // lock is released, so resumed code never runs while the lock is held.
                        continuation = scheduler.takeAwaitingContinuation()
                    }
                }
                if (continuation != null) {
                    (continuation as ResumableContinuation).resumeWith(UnitResult.INSTANCE)
                }
                return UnitResult.INSTANCE
            }
            8 -> {
                (this.capture as AppliedChangesHandler).handleChanges(first as Set<Any?>)
                return UnitResult.INSTANCE
            }
            9 -> {
                val changed = first as Set<*>
                val observer = this.capture as StateChangeObserver
                var hasInvalidations = false
                // Holds the vector's monitor for the whole scan, so the scope maps stay fixed
                // while they are read.
                synchronized(observer.scopeMaps as ObjectVector) {
                    val identityScopeMaps = observer.scopeMaps as ObjectVector
                    val depth = identityScopeMaps.size
                    if (depth > 0) {
                        val items = identityScopeMaps.items
                        var index = 0
                        hasInvalidations = false
                        do {
                            val scope = items[index] as ObservedScopes
                            val valueSet = scope.invalidated
                            val scopeSet = scope.scopeIndex
                            // For each changed value found in a map's index, every scope recorded
                            // for that value is added to that map's invalidated set; a null
                            // element aborts with an exception.
                            for (value in changed) {
                                val valueIndex = scopeSet.indexOf(value)
                                if (valueIndex >= 0) {
                                    val scopeValueSet = scopeSet.scopeSetAt(valueIndex)
                                    var i = 0
                                    while (i < scopeValueSet.size) {
                                        val output = scopeValueSet.values
                                        val item = output[i]
                                        i++
                                        if (item == null) {
                                            throw NullPointerException("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
                                        }
                                        valueSet.add(item)
                                        hasInvalidations = true
                                    }
                                }
                            }
                        } while (++index < depth)
                    }
                }
                // Scheduling happens only when at least one scope was invalidated, and only after
                // the lock is released.
                if (hasInvalidations) {
                    val target = this.capture as StateChangeObserver
                    (target.changeExecutor as UnaryFunction).invoke(DeferredAction(target, 26))
                }
                return UnitResult.INSTANCE
            }
            else -> {
                val detector = first as io.bidmachine.rendering.internal.detector.brokencreative.a
                val finding = second as io.bidmachine.rendering.model.k?
                val tracker = this.capture as io.bidmachine.rendering.internal.detector.brokencreative.b
                val findings = tracker.j
                // A null second argument still removes the first argument from the pending set
                // below; it just adds nothing to the findings.
                if (finding != null) {
                    findings.add(finding)
                }
                val pending = tracker.i
                pending.remove(detector)
                if (pending.isEmpty() && !tracker.b.get()) {
                    tracker.f.invoke(findings)
                }
                return UnitResult.INSTANCE
            }
        }
    }
}
