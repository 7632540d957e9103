/*
 * Implements the expression node for a binary plus, holding two Expr children around a Plus_t
 * token child. The node has no meaning of its own beyond unparsing: evalForward rebuilds it as the
 * call silver:core:add(e1, e2), which is the tree most other attributes come from. Children are
 * stored as possibly-unevaluated objects and forced only when a typed getter is called. Attribute
 * definitions live in static arrays shared by every instance and filled in by
 * initProductionAttributeDefinitions. The nested Prodleton rebuilds nodes from reflected ASTs, and
 * Factory builds them from child arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class Pplus extends silver.compiler.definition.core.NExpr {
/**
 * Child slot indices; childNames, childTypes, getChild, getChildLazy and the reify code all rely
 * on this 0, 1, 2 order.
 */
public static final int i_e1 = 0;
public static final int i__G_1 = 1;
public static final int i_e2 = 2;
public static final String[] childNames = { "e1", "_G_1", "e2" };
/**
 * The token child has a null type entry, matching isChildDecorable returning false for it.
 */
public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
/**
 * The local-attribute tables below are all sized from this count, so they stay in step with one
 * another.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plus;
public static final String[] occurs_local = new String[silver.compiler.definition.core.Pplus.num_local_attrs];
/**
 * Shared by all instances and indexed by the Expr synthesized-attribute number; entries are set in
 * initProductionAttributeDefinitions and stay null for attributes this node does not define
 * itself.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
/**
 * One row per child, but only the two Expr children get an array in the static block; the token
 * row stays null because tokens take no inherited attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
childInheritedAttributes[i_e1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
childInheritedAttributes[i_e2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
}
public static final boolean[] localDecorable = new boolean[silver.compiler.definition.core.Pplus.num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[silver.compiler.definition.core.Pplus.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[silver.compiler.definition.core.Pplus.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[silver.compiler.definition.core.Pplus.num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[silver.compiler.definition.core.Pplus.num_local_attrs];
/**
 * A value of -1 in every slot means no child takes inherited attributes from a type-variable
 * context.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[silver.compiler.definition.core.Pplus.num_local_attrs];
/**
 * Each child field starts as whatever was passed in, possibly a thunk, and is replaced by the
 * forced value the first time its typed getter runs.
 */
private Object child_e1;
private Object child__G_1;
private Object child_e2;
/**
 * The primary constructor; the other three fill in a null origin and/or isUnique = false.
 */
public Pplus(final NOriginInfo origin, final boolean isUnique, final Object c_e1, final Object c__G_1, final Object c_e2) {
super(origin, isUnique);
this.child_e1 = c_e1;
this.child__G_1 = c__G_1;
this.child_e2 = c_e2;
}
public Pplus(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2) {
this(origin, false, c_e1, c__G_1, c_e2);
}
public Pplus(final boolean isUnique, final Object c_e1, final Object c__G_1, final Object c_e2) {
this(null, isUnique, c_e1, c__G_1, c_e2);
}
public Pplus(final Object c_e1, final Object c__G_1, final Object c_e2) {
this(null, c_e1, c__G_1, c_e2);
}
/**
 * Forces the stored child through Util.demand, casts it, and writes the result back into the field
 * so later calls skip evaluation; a value of the wrong type fails here with a ClassCastException.
 */
public final silver.compiler.definition.core.NExpr getChild_e1() {
final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e1);
child_e1 = result;
return result;
}
public final silver.compiler.definition.core.TPlus_t getChild__G_1() {
final silver.compiler.definition.core.TPlus_t result = (silver.compiler.definition.core.TPlus_t) common.Util.demand(this.child__G_1);
child__G_1 = result;
return result;
}
public final silver.compiler.definition.core.NExpr getChild_e2() {
final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e2);
child_e2 = result;
return result;
}
/**
 * Only valid on a non-unique node. A null array means no change and returns this node; otherwise
 * the array must be empty because the production declares no annotations, and a copy is made with
 * the same unforced children and isUnique reset to false.
 */
public final @Override silver.compiler.definition.core.Pplus updateAnnos(final Object[] annos) {
assert !isUnique;
if (annos == null) {
  return this;
}
assert annos.length == 0;
return new silver.compiler.definition.core.Pplus(origin, child_e1, child__G_1, child_e2);
}
/**
 * Any index other than 0, 1 or 2 yields null.
 */
public final @Override String getNameOfChild(final int index) {
switch (index) {
case i_e1: return "e1";
case i__G_1: return "_G_1";
case i_e2: return "e2";
default: return null;
}
}
public final @Override boolean isChildDecorable(final int index) {
switch (index) {
case i_e1: return true;
case i__G_1: return false;
case i_e2: return true;
default: return false;
}
}
/**
 * Forces the child through its typed getter, unlike getChildLazy, which returns the stored field
 * whether or not it has been evaluated yet.
 */
public final @Override Object getChild(final int index) {
switch (index) {
case i_e1: return getChild_e1();
case i__G_1: return getChild__G_1();
case i_e2: return getChild_e2();
default: return null;
}
}
public final @Override Object getChildLazy(final int index) {
switch (index) {
case i_e1: return this.child_e1;
case i__G_1: return this.child__G_1;
case i_e2: return this.child_e2;
default: return null;
}
}
/**
 * Says where each Expr child is decorated: inside the forward tree rather than on this node.
 * Tracing the constructors in evalForward, child 2 of the application is the snoc list; for e1
 * that list's child 0 is the one-element list, whose child 0 is the present argument, whose child
 * 0 wraps e1; for e2 the snoc list's child 2 is the present argument, whose child 0 wraps e2.
 * Changing the shape built in evalForward requires changing these paths to match.
 */
public final @Override Lazy getChildDecSite(final int index) {
switch (index) {
case i_e1: return (common.DecoratedNode context) -> context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
case i_e2: return (common.DecoratedNode context) -> context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
// The token child, and any other index, has no decoration site.
default: return null;
}
}
public final @Override int getNumberOfChildren() {
return 3;
}
public final @Override Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public final @Override Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public final @Override Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Rebuilds the node from the undecorated forms of the two Expr children held by the context; the
 * token is passed through unchanged and the original origin is kept.
 */
public final @Override common.Node evalUndecorate(final common.DecoratedNode context) {
return new Pplus(origin, context.childUndecoratedLazy(i_e1), this.child__G_1, context.childUndecoratedLazy(i_e2));
}
public final @Override boolean hasForward() {
return true;
}
/**
 * Builds the tree for silver:core:add(e1, e2): a qualified name spelled from the tokens silver, :,
 * core, :, add, then parentheses around a two-element argument list separated by a comma token.
 * Each token gets a location from PfromMaybe, using the parsed origin location if one exists and
 * otherwise a fixed location in Expr.sv. The whole tree is passed through duplicateForForwarding
 * with this node, so it carries forwarding origin data.
 */
public final @Override common.Node evalForward(final common.DecoratedNode context) {
return new silver.compiler.definition.core.PapplicationExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new silver.compiler.definition.core.PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 28, 927, 34, 29209, 29215), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
})), new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 34, 927, 35, 29215, 29216), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
}), new silver.compiler.definition.core.PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 35, 927, 39, 29216, 29220), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
})), new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 39, 927, 40, 29220, 29221), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
}), new silver.compiler.definition.core.PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("add"), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 40, 927, 43, 29221, 29224), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
})))))), new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 43, 927, 44, 29224, 29225), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
}), new silver.compiler.definition.core.PsnocAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new silver.compiler.definition.core.PoneAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new silver.compiler.definition.core.PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new common.Thunk(new common.Thunk.Evaluable <Object> () {
// The argument wraps this node's already decorated e1 instead of a fresh copy, so the forward
// reuses e1's decoration; getChildDecSite points back at this spot.
public final Object eval() {
return new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1));
}
}))), new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 54, 927, 55, 29235, 29236), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
}), new silver.compiler.definition.core.PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
// Same as the first argument, but for the decorated e2; it sits in the third slot of the snoc
// list, after the comma token.
return new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2));
}
}))), new common.Thunk(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Expr.sv"), 927, 66, 927, 67, 29247, 29248), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}
}))));
}
})).duplicateForForwarding(context.getNode(),"Expr.sv:927:14");
}
public final @Override Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public final @Override boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final @Override boolean isLocalDecorable(final int key) {
return localDecorable[key];
}
public final @Override common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public final @Override Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final @Override int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final @Override String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public final @Override String getName() {
return "silver:compiler:definition:core:plus";
}
/**
 * Builds a deep copy whose origin records this node, plus the redex when one is given. Both Expr
 * children are forced and duplicated recursively with no redex, while the token child is shared
 * as-is. The isUnique flag carries over to the copy.
 */
public final @Override silver.compiler.definition.core.NExpr duplicate(final common.Node redex, final common.ConsCell notes) {
NOriginInfo oi;
if (redex != null) {
  oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
} else {
  oi = new PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
}return new Pplus(oi, isUnique, this.getChild_e1().duplicate(null, notes), this.child__G_1, this.getChild_e2().duplicate(null, notes));
}
/**
 * Replaces only the origin; the children are passed on unforced, so no thunk is evaluated.
 */
public final @Override silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) {
return new Pplus(oi, isUnique, this.child_e1, this.child__G_1, this.child_e2);
}
public final @Override common.TypeRep getType() {
return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
}
/**
 * Must run before any decorated plus node asks for its unparse, because until then the shared slot
 * holds null.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final common.DecoratedNode context) {
// unparse is built as append(unparse(e1), append(" + ", unparse(e2))), with the inner append
// wrapped in a thunk so e2 is unparsed only when the string is needed; for example, children that
// unparse to "x" and "1" give "x + 1".
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable <Object> () {
public final Object eval() {
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" + "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
}
})}, null);
}
// Reports where this equation is defined in Expr.sv, used when tracing errors in the attribute.
public final @Override NLocation getSourceLocation() {
return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), 925, 2, 925, 50, 29131, 29179);
}
};}
@SuppressWarnings("unused")
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.Pplus> {
 public Prodleton() {}
/**
 * Rebuilds a plus node from a reflected AST. It checks that the type asked for unifies with Expr,
 * that there are exactly three child ASTs and that no annotations are given, and throws a
 * SilverError on any mismatch before touching the children.
 */
@Override public final silver.compiler.definition.core.Pplus reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
if (!common.TypeRep.unify(resultType, givenType)) {
  throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plus AST.");
}
if (childASTs.length != 3) {
  throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected 3 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[]{  };
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
// Each child is reified against its declared type in order; a failure is rethrown naming the
// production, the child and its index, so the error points at the exact child that failed.
Object c_e1 = null;
try {
c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e1]);
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e1", 3, i_e1, e);
}
Object c__G_1 = null;
try {
c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[i__G_1]);
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "_G_1", 3, i__G_1, e);
}
Object c_e2 = null;
try {
c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e2]);
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e2", 3, i_e2, e);
}
// The origin records the source AST and marks the node as created by reification.
return new Pplus(new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c__G_1, c_e2);
}
/**
 * Builds without origin information and ignores annos, since the production has none.
 */
public final @Override silver.compiler.definition.core.Pplus constructDirect(final Object[] children, final Object[] annos) {
return new Pplus(children[i_e1], children[i__G_1], children[i_e2]);
}
public final @Override String getName() {
return "silver:compiler:definition:core:plus";
}
public final @Override common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
return silver.compiler.definition.core.NExpr.nonterminalton;
}
/**
 * The production's signature as text: two Expr children around a Plus_t token, yielding an Expr.
 */
public final @Override String getTypeUnparse() {
return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:Plus_t silver:compiler:definition:core:Expr)";
}
public final @Override int getChildCount() { return 3; }
public final @Override int getAnnoCount() { return 0; }
public String[] getOccursInh() {
return silver.compiler.definition.core.Pplus.occurs_inh;
}
public final @Override String[] getChildNames() {
return silver.compiler.definition.core.Pplus.childNames;
}
public final @Override String[] getChildTypes() {
return silver.compiler.definition.core.Pplus.childTypes;
}
public final @Override common.Lazy[][] getChildInheritedAttributes() {
return silver.compiler.definition.core.Pplus.childInheritedAttributes;
}
}
/**
 * Every instance returns the single shared Prodleton held in the static field below.
 */
public final @Override common.RTTIManager.Prodleton<silver.compiler.definition.core.Pplus> getProdleton() { return prodleton; }
public static final common.RTTIManager.Prodleton<silver.compiler.definition.core.Pplus> prodleton = new silver.compiler.definition.core.Pplus.Prodleton();
public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

@SuppressWarnings("all")
public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
/**
 * The node's origin comes from the caller's origin context, and the node is always built as
 * non-unique.
 */
public final @Override silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new Pplus(originCtx.makeNewConstructionOrigin(true), false, children[i_e1], children[i__G_1], children[i_e2]);
}
/**
 * A three-argument function type applied in turn to its argument types Expr, Plus_t, Expr, and
 * then to the result type Expr.
 */
public final @Override common.AppTypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Plus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
}
public final @Override String toString() {
return "silver:compiler:definition:core:plus";
}
}
}
