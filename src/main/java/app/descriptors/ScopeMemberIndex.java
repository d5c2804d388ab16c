package app.descriptors;

import elements.FunctionElement;
import elements.VariableElement;
import names.Name;

import java.util.Collection;
import java.util.Set;

/**
 * Looks up scope members by Name, and exposes the name sets for classifiers, functions and
 * variables.
 */
public interface ScopeMemberIndex {
	Set getClassifierNames();
	FunctionElement getFunctions(Name name);
	VariableElement getVariables(Name name);
	Set getFunctionNames();
	Set getVariableNames();
	Collection getContributedDescriptors(Name name);
}
