/*
 * Merges a type's own qualifiers with its super qualifiers into one result. Nullability and
 * mutability each go through pickCandidate. In covariant positions the set is searched for MUTABLE
 * or NOT_NULL first, and the own candidate wins unless it contradicts that value. Exact types and
 * nullable type parameters end up with no nullability.
 */
package jvm.typeenhancement

import Q4.r0_2
import U4.i_2
import i4.B_2
import jvm.typeenhancement.e_2
import jvm.typeenhancement.f_2
import jvm.typeenhancement.h_2
import x3.T_2
import x3.q_2

fun e_2.mergeQualifiers(
    superQualifiers: Collection<e_2>,
    isCovariant: Boolean,
    isTypeParameter: Boolean,
    isExact: Boolean
): e_2 {
    val topLevelNullabilityQualifier =
        q_2.K0(superQualifiers.mapNotNull { it.nullabilityOf() }).pickNullability(nullabilityOf(), isCovariant)
    val defaultNullabilityQualifier = topLevelNullabilityQualifier ?: run {
        q_2.K0(superQualifiers.mapNotNull { it.d() }).pickNullability(d(), isCovariant)
    }
    val mutabilityQualifier =
        q_2.K0(superQualifiers.mapNotNull { it.c() }).pickCandidate(f_2.MUTABLE, f_2.READ_ONLY, c(), isCovariant)

    val resultNullability = when {
        isExact -> null
        isTypeParameter && defaultNullabilityQualifier == h_2.NULLABLE -> null
        else -> defaultNullabilityQualifier
    }

    val isNullabilityQualifierForWarning = resultNullability == h_2.NOT_NULL && (b() || superQualifiers.any { it.b() })
    // This is true only when a nullability is kept and the top-level lookup gave null, so that the
    // value came from the fallback, for example a top-level null with a fallback of NOT_NULL.
    val definitelyNotNull = resultNullability != null && topLevelNullabilityQualifier != defaultNullabilityQualifier

    return e_2(
        resultNullability,
        mutabilityQualifier,
        isNullabilityQualifierForWarning,
        definitelyNotNull
    )
}

fun e_2.nullabilityOf(): h_2? = if (e()) null else d()

fun r0_2.hasEnhancedNullability(type: i_2): Boolean =
    C0(type, B_2.u)

fun <T : Any> Set<T>.pickCandidate(
    mutable: T,
    readonly: T,
    selfCandidate: T?,
    isCovariant: Boolean
): T? = if (isCovariant) {

    // Example: with a set of {MUTABLE, READ_ONLY} and an own READ_ONLY, MUTABLE is found first,
    // the two conflict, and the result is null. With no own candidate, the result is MUTABLE.
    when {
      mutable in this -> mutable
      readonly in this -> readonly
      else -> null
    }.let {
        if (it == mutable && selfCandidate == readonly) // The first candidate found in the set contradicts the own candidate
            null
        else selfCandidate ?: it
    }
} else {
    val selected = if (selfCandidate != null)
      q_2.K0(T_2.l( this,  selfCandidate)) ?:  this
    else
         this

     q_2.y0(selected)
}

fun Set<h_2>.pickNullability(
    selfCandidate: h_2?,
    isCovariant: Boolean
): h_2? = if (selfCandidate == h_2.FORCE_FLEXIBILITY)
    h_2.FORCE_FLEXIBILITY
else
    pickCandidate(
        h_2.NOT_NULL, h_2.NULLABLE,
        selfCandidate, isCovariant
    )
