/*
 * Declares lookups over a scope's members: sets of classifier, function and variable names, and
 * per-name queries that return a record component, a field, or a collection of descriptors.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.Set;

public interface ScopeMemberIndex {
	Set getClassifierNames();
	JavaRecordComponent getFunctions(Name name);
	JavaField getVariables(Name name);
	Set getFunctionNames();
	Set getVariableNames();
	Collection getContributedDescriptors(Name name);
}
